/*
 * Keeps the field and its list of rules as instance state, which lasts until the next submit().
 * One instance therefore validates one field at a time, and the steps must come in the order
 * submit, rules, check. Rules run in the order they were added, all against the field's text as it
 * is when check() runs.
 */
package com.calvitia.app.util.validator

import android.util.Patterns
import android.widget.EditText
import com.calvitia.app.exception.ApplicationException
import javax.inject.Inject

/**
 * Checks one field at a time:
 * submit(field).checkEmpty().errorMessage(R.string.x).checkValidEmail().errorMessage(R.string.y).check()
 * check() throws an [ApplicationException] carrying the message of the first check that fails.
 */
class Validator @Inject constructor() {

    private class Rule(val passes: (String) -> Boolean) {
        /**
         * 0 means no message was attached, and check() then throws with an empty message.
         */
        var messageRes: Int = 0
    }

    private var editText: EditText? = null
    private val rules = ArrayList<Rule>()

    fun submit(editText: EditText): Validator {
        this.editText = editText
        // Clearing the rules here stops the previous field's rules from running on this one.
        rules.clear()
        return this
    }

    fun checkEmpty(): Validator = addRule { it.isNotBlank() }

    fun checkValidEmail(): Validator = addRule { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    /**
     * This counts characters, not digits, so "abc" passes checkMinDigits(3).
     */
    fun checkMinDigits(digits: Int): Validator = addRule { it.length >= digits }

    fun matchPatter(regex: String): Validator = addRule { Regex(regex).matches(it) }

    fun matchString(other: String): Validator = addRule { it == other }

    /**
     * The message for the check written just before.
     */
    fun errorMessage(resId: Int): Validator {
        // If no check has been added yet, this does nothing. A second call for the same rule
        // replaces the first message.
        rules.lastOrNull()?.messageRes = resId
        return this
    }

    fun check() {
        // Without a submit() call there is no field, so check() passes silently.
        val field = editText ?: return
        val text = field.text?.toString() ?: ""
        val failed = rules.firstOrNull { !it.passes(text) } ?: return
        val message = if (failed.messageRes != 0) field.context.getString(failed.messageRes) else ""
        throw ApplicationException(message)
    }

    private fun addRule(passes: (String) -> Boolean): Validator {
        rules.add(Rule(passes))
        return this
    }
}
