/*
 * Turns each named analytics event into a one-call method that forwards it to the Adjust provider.
 * Every public method passes one fixed AnalyticsEvent constant to the private log extension at the
 * end of the class. That extension wraps the constant in an anonymous BaseAnalyticsEvent with the
 * constant's name, its token as the key and ADJUST as the only source, then hands it to the
 * provider. The class keeps no state besides the injected provider, so calls may come in any order
 * and repeat, and each call logs once.
 */
package com.selnetor.core_utils.analytics_utils

import com.selnetor.core_analytics_repository.data.AnalyticsEvent
import com.selnetor.core_analytics_repository.data.AnalyticsSourceType
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider

/**
 * Each analyticsProvider.log(AnalyticsEvent) call here resolves to the private extension below.
 * That works only because the provider has no member log that accepts an AnalyticsEvent, since
 * Kotlin would pick such a member over the extension.
 */
class AnalyticsEventsReporter(private val analyticsProvider: AdjustAnalyticsProvider) {
    /**
     * Method names repeat the constant's spelling after the sendEvent_ prefix. A new event
     * therefore needs a new AnalyticsEvent constant plus a matching method that passes it.
     */
    fun sendEvent_why_no_steps_button_clicked() {
        analyticsProvider.log(AnalyticsEvent.why_no_steps_button_clicked)
    }

    fun sendEvent_first_login_screen() {
        analyticsProvider.log(AnalyticsEvent.first_login_screen)
    }

    fun sendEvent_ad_reward() {
        analyticsProvider.log(AnalyticsEvent.ad_reward)
    }

    fun sendEvent_app_update() {
        analyticsProvider.log(AnalyticsEvent.app_update)
    }

    /**
     * No step count is sent. Only the constant's name, token and source reach Adjust.
     */
    fun sendEvent_current_day_steps() {
        analyticsProvider.log(AnalyticsEvent.current_day_steps)
    }

    fun sendEvent_dashboard_screen_faq_modal_view() {
        analyticsProvider.log(AnalyticsEvent.dashboard_screen_faq_modal_view)
    }

    /**
     * The six facebook_ methods from here each log their own constant. They check nothing about
     * Facebook and only report what the caller says happened.
     */
    fun sendEvent_facebook_attach() {
        analyticsProvider.log(AnalyticsEvent.facebook_attach)
    }

    fun sendEvent_facebook_data_collection_state() {
        analyticsProvider.log(AnalyticsEvent.facebook_data_collection_state)
    }

    fun sendEvent_facebook_detach() {
        analyticsProvider.log(AnalyticsEvent.facebook_detach)
    }

    fun sendEvent_facebook_initialize() {
        analyticsProvider.log(AnalyticsEvent.facebook_initialize)
    }

    fun sendEvent_facebook_log_in() {
        analyticsProvider.log(AnalyticsEvent.facebook_log_in)
    }

    fun sendEvent_facebook_log_in_cancelled() {
        analyticsProvider.log(AnalyticsEvent.facebook_log_in_cancelled)
    }

    fun sendEvent_first_open() {
        analyticsProvider.log(AnalyticsEvent.first_open)
    }

    fun sendEvent_fitbit_login_success() {
        analyticsProvider.log(AnalyticsEvent.fitbit_login_success)
    }

    /**
     * Add and remove carry no identifier of the health source, so the report cannot tell which
     * source changed.
     */
    fun sendEvent_health_source_add() {
        analyticsProvider.log(AnalyticsEvent.health_source_add)
    }

    fun sendEvent_health_source_remove() {
        analyticsProvider.log(AnalyticsEvent.health_source_remove)
    }

    fun sendEvent_login_screen_change_phone_btn_click() {
        analyticsProvider.log(AnalyticsEvent.login_screen_change_phone_btn_click)
    }

    fun sendEvent_login_screen_resend_code_btn_click() {
        analyticsProvider.log(AnalyticsEvent.login_screen_resend_code_btn_click)
    }

    fun sendEvent_login_screen_submit_button_click() {
        analyticsProvider.log(AnalyticsEvent.login_screen_submit_button_click)
    }

    fun sendEvent_offer_purchase_result_screen_ok_click() {
        analyticsProvider.log(AnalyticsEvent.offer_purchase_result_screen_ok_click)
    }

    fun sendEvent_offer_screen_view() {
        analyticsProvider.log(AnalyticsEvent.offer_screen_view)
    }

    fun sendEvent_offer_screen_view_website_visit() {
        analyticsProvider.log(AnalyticsEvent.offer_screen_view_website_visit)
    }

    fun sendEvent_order_checkout() {

        analyticsProvider.log(AnalyticsEvent.order_checkout)
    }

    fun sendEvent_personal_info_tab_logout_click() {
        analyticsProvider.log(AnalyticsEvent.personal_info_tab_logout_click)
    }

    fun sendEvent_personal_info_tab_save_click() {
        analyticsProvider.log(AnalyticsEvent.personal_info_tab_save_click)
    }

    /**
     * Send and confirm are separate constants, and the caller decides when each fires.
     */
    fun sendEvent_phone_verification_code_confirm() {
        analyticsProvider.log(AnalyticsEvent.phone_verification_code_confirm)
    }

    fun sendEvent_phone_verification_code_send() {
        analyticsProvider.log(AnalyticsEvent.phone_verification_code_send)
    }

    fun sendEvent_reward_video_button_clicked() {
        analyticsProvider.log(AnalyticsEvent.reward_video_button_clicked)
    }

    fun sendEvent_reward_video_show() {
        analyticsProvider.log(AnalyticsEvent.reward_video_show)
    }

    /**
     * The constant is sent bare, with no screen name attached.
     */
    fun sendEvent_screen_view() {
        analyticsProvider.log(AnalyticsEvent.screen_view)
    }

    fun sendEvent_sharing_screen_invite_click() {
        analyticsProvider.log(AnalyticsEvent.sharing_screen_invite_click)
    }

    /**
     * Adjust tracks an event by its token, so each constant goes out with its token as the key.
     */
    private fun AdjustAnalyticsProvider.log(event: AnalyticsEvent) =
        log(object : BaseAnalyticsEvent(name = event.name, key = event.token, sources = listOf(AnalyticsSourceType.ADJUST)) {})
}
