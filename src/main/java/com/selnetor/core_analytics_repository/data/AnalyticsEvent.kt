/*
 * Pairs each named analytics event with a fixed six-character token, held as the constructor
 * property of every enum constant. The constant's name and its token are the two identifiers a
 * caller can read for one event.
 */
package com.selnetor.core_analytics_repository.data

/**
 * Declaration order sets ordinal and the order of values(), so inserting or moving entries changes
 * both.
 */
enum class AnalyticsEvent (
    open val token: String
){
    why_no_steps_button_clicked("snwz1f"),
    first_login_screen("i2vjy6"),
    /**
     * Entries from here down run in alphabetical order. The two above sit outside that order.
     */
    ad_reward("t2f6gu"),
    app_update("5dgm6n"),
    current_day_steps("gpogi5"),
    dashboard_screen_faq_modal_view("9jbxbw"),
    facebook_attach("ocb8aq"),
    facebook_data_collection_state("908vyk"),
    facebook_detach("wv7hmp"),
    facebook_initialize("q2pzmn"),
    facebook_log_in("4xjprl"),
    facebook_log_in_cancelled("sqn1zw"),
    first_open("uvo03o"),
    fitbit_login_success("lrsxi5"),
    health_source_add("bjcj35"),
    health_source_remove("b886s8"),
    login_screen_change_phone_btn_click("wm42sf"),
    login_screen_resend_code_btn_click("ok4dsf"),
    login_screen_submit_button_click("lavyyf"),
    offer_purchase_result_screen_ok_click("b0nefe"),
    offer_screen_view("dr3ysd"),
    offer_screen_view_website_visit("nsv0gl"),
    order_checkout("sh6rek"),
    personal_info_tab_logout_click("fjnmq9"),
    personal_info_tab_save_click("jhh2yb"),
    phone_verification_code_confirm("uligyz"),
    phone_verification_code_send("movgv1"),
    reward_video_button_clicked("r0ew7c"),
    reward_video_show("6xsrn7"),
    screen_view("xdcwgg"),
    sharing_screen_invite_click("un5et7")
}
