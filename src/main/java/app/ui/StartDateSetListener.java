/*
 * Fills the vehicle form's start field in two steps. The date is written first as dd/MM/yyyy, then
 * a 24-hour time picker opens at 00:00. Its StartTimeSetListener appends the time.
 */
package app.ui;

import es.evriria.roomdays.VehiculoActivity;

/**
 * Execute the action of setDate on the dateTimePicker
 */
public final class StartDateSetListener implements android.app.DatePickerDialog.OnDateSetListener{

    public final VehiculoActivity activity;

    public StartDateSetListener(VehiculoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {

        // The picker's month is zero-based. Example: month 11, day 9 gives "09/12/" followed by
        // the year.
        int monthOfYear = month + 1;

        String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        String mes_1 = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
        this.activity.fechaInicioInput.setText(day + "/" + mes_1 + "/" + year);

        // Must follow setText, because the time listener appends to the date already shown.
        android.app.TimePickerDialog tp = new android.app.TimePickerDialog(this.activity, new StartTimeSetListener(this.activity), 0, 0, true);
        tp.show();
    }

}
