/*
 * Tracks a current position within an ordered list of steps and answers navigation questions by
 * looking up indexes in that list.
 */
package com.selnetor.feature_onboarding.data

data class StepHolder<T : Any?>(
    private val steps: List<T>,
    val position: T? = if (steps.isNotEmpty()) steps.first() else null,
) {

    fun hasStep(step: T) = step in steps

    fun givenStepFurtherThan(nextStep: T, stepToCompareWithNext: T): Boolean {
        return steps.indexOf(nextStep) > steps.indexOf(stepToCompareWithNext)
    }

    /**
     * Stops at the last step rather than moving past it. A position missing from the list has
     * indexOf -1, so the next step is index 0, the first step.
     */
    fun getNextStep(): T? {
        return if (getStepsCount() == 0) {
            null
        } else if (isLastStep()) {
            steps.last()
        } else {
            val positionIndex = steps.indexOf(position)
            steps[positionIndex + 1]
        }
    }

    fun getPreviousStep(): T? {
        return if (getStepsCount() == 0) {
            null
        } else if (isFirstStep()) {
            steps.first()
        } else {
            val positionIndex = steps.indexOf(position)
            steps[positionIndex - 1]
        }
    }

    /**
     * An empty list counts as being on its last step but not on its first.
     */
    fun isLastStep(): Boolean {
        return if (getStepsCount() == 0) {
            true
        } else {
            position == steps.last()
        }
    }

    fun isFirstStep(): Boolean {
        return if (getStepsCount() == 0) {
            false
        } else {
            position == steps.first()
        }
    }

    fun getStepsCount() = steps.size

    /**
     * One-based: a position at index 2 gives 3, and a position missing from the list gives 0.
     */
    fun getStepPosition(): Int {
        return steps.indexOf(position) + 1
    }
}
