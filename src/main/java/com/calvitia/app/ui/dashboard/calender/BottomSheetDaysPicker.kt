/*
 * Bottom sheet that lets the user pick a count of one to seven days and broadcasts the choice on
 * the event bus before closing. The picker works on indices, and two parallel lists map each index
 * back to the number and its label.
 */
package com.calvitia.app.ui.dashboard.calender

import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import com.calvitia.app.R
import com.calvitia.app.di.application.ApplicationComponent
import com.calvitia.app.eventbus.EventBusPoster
import com.calvitia.app.eventbus.event.DaysSelectEvent
import com.calvitia.app.ui.base.BaseBottomSheetDialogFragment
import javax.inject.Inject

class BottomSheetDaysPicker : BaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "SizePicker"
        fun newInstance(): BottomSheetDaysPicker {
            val bottomSheetDaysPicker = BottomSheetDaysPicker()
            bottomSheetDaysPicker.arguments = Bundle()
            return bottomSheetDaysPicker
        }
    }

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    override fun injectDependencies(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun bindData() {
        // The two lists describe the same choice at each index. For example, index 2 holds 3 and
        // "3 Days". Only 1 gets the singular "Day".
        val numbers = listOf(1, 2, 3, 4, 5, 6, 7)
        val stringNumbers = numbers.map { "$it ${if (it > 1) "Days" else "Day"}" }
        // The picker's range is the index range 0..6. displayedValues shows the labels in place of
        // the raw indices, so it needs an entry for every index in that range.
        requireView().findViewById<NumberPicker>(R.id.numberPickerDays).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.numberPickerDays).maxValue =
            numbers.size - 1
        requireView().findViewById<NumberPicker>(R.id.numberPickerDays).displayedValues =
            stringNumbers.toTypedArray()

        requireView().findViewById<AppCompatImageButton>(R.id.buttonClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonSelect).setOnClickListener {
            // The value is the selected index, not the day count, so it is translated through both
            // lists. Picking "5 Days" gives index 4 and posts DaysSelectEvent(5, "5 Days").
            val selectedIndex =
                requireView().findViewById<NumberPicker>(R.id.numberPickerDays).value
            val selectedValue = numbers[selectedIndex]
            val selectedStringValue = stringNumbers[selectedIndex]
            eventBusPoster.post(DaysSelectEvent(selectedValue, selectedStringValue))
            dismiss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_day_picker
    }
}
