/*
 * Extension functions for TextView covering text color and size, bold typeface, compound drawables
 * and their tint, length-capped ellipsized text, and a single text-change listener.
 * setTextEllipsize uses getMaxLength and setMaxLength to widen the LengthFilter before setting the
 * formatted text, so the filter does not cut it. addTextChangedSingleListener keeps its current
 * watcher in a view tag, so each call replaces the watcher it added before.
 */
package com.dornelia.base.ext.view

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dornelia.base.ext.global.formatToEllipsize
import com.dornelia.im.base.R

fun TextView.setTextColorRes(resId: Int){
    this.setTextColor(ContextCompat.getColor(context, resId))
}

/**
 * Builders become a String, null or the text "null" in three casings shows as empty, other
 * CharSequences keep their spans, and anything else goes through toString.
 */
fun TextView.setTextString(value: Any?){
    text = when {
        value is StringBuilder || value is StringBuffer -> value.toString()
        value == null || value == "null" || value == "Null" || value == "NULL" -> ""
        value is CharSequence -> value
        else -> value.toString()
    }
}

fun TextView.setTextSizePx(value: Int){
    setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
}

fun TextView.getTextSizePx() : Int {
    return textSize.toInt()
}

fun TextView.setTextBold(value: Boolean){
    if (value) {
        // The style argument is NORMAL, so boldness comes from the DEFAULT_BOLD typeface itself,
        // which isTextBold reads back.
        setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
    } else {
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
    }
    invalidate()
}

fun TextView.isTextBold() : Boolean{
    return typeface?.isBold ?: false
}

fun TextView.setCompoundDrawablesWIB(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null){
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Zero for a side means no drawable, so any side left unnamed is cleared.
 */
fun TextView.setCompoundDrawablesWIB(@DrawableRes left: Int = 0, @DrawableRes top: Int = 0, @DrawableRes right: Int = 0, @DrawableRes bottom: Int = 0){
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.getCompoundDrawableTintListExt(): ColorStateList? {
    return TextViewCompat.getCompoundDrawableTintList(this)
}

fun TextView.setCompoundDrawableTintListExt(colorStateList: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
}

/**
 * Only the default color of the tint list is returned, so state-specific colors are lost; this is
 * null when no tint is set.
 */
fun TextView.getCompoundDrawableTintColorExt(): Int? {
    return getCompoundDrawableTintListExt()?.defaultColor
}

/**
 * Null clears the tint; any other color applies in every state.
 */
fun TextView.setCompoundDrawableTintColorExt(@ColorInt color: Int?) {
    setCompoundDrawableTintListExt(color?.let { ColorStateList.valueOf(it) })
}

fun TextView.setTextEllipsize(
    st: String?,
    newMaxLength: Int,
    newEllipsize: TextUtils.TruncateAt
) {
    // Ellipsize is cleared so the view does not truncate the text formatted below a second time.
    setEllipsize(null)
    // The cap is only raised, never lowered: newMaxLength 10 with a current cap of 8 gives 11,
    // while a cap of 20 stays.
    if (newMaxLength + 1 > getMaxLength()) {
        setMaxLength(newMaxLength + 1)
    }
    setText(st?.let {
        it.formatToEllipsize(newMaxLength, newEllipsize)
    })
}

fun TextView.setMaxLength(value: Int) {
    // Filters are rewritten only when no LengthFilter exists or the first one has a different max;
    // every old LengthFilter is dropped and the new one goes last.
    if (filters?.find { it is InputFilter.LengthFilter }
        ?.let { it as? InputFilter.LengthFilter }?.max != value
    ) {
        filters = filters.filterNot { it is InputFilter.LengthFilter }
            .plus(InputFilter.LengthFilter(value))
            .toTypedArray()
    }
}

/**
 * Int.MAX_VALUE means that no LengthFilter is set.
 */
fun TextView.getMaxLength(): Int {
    return filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
        ?: Int.MAX_VALUE
}

fun TextView.addTextChangedSingleListener(
    afterTextChanged: (editable: Editable) -> Unit
): TextWatcher {
    // On the first call there is no tag, so a watcher is created, attached, tagged and returned
    // early.
    val viewTag =
        getTag(R.id.tag_text_changed_listener) ?: return object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                afterTextChanged(editable)
            }
        }.also {
            addTextChangedListener(it)
            setTag(R.id.tag_text_changed_listener, it)
        }

    // Later calls detach the tagged watcher first, so only the newest callback runs.
    removeTextChangedListener(viewTag as TextWatcher)
    val res = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterTextChanged(editable)
        }
    }
    addTextChangedListener(res)
    setTag(R.id.tag_text_changed_listener, res)
    return res
}
