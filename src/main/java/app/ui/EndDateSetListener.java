/*
 * Fills the vehicle form's end field in two steps. The date is written first as dd/MM/yyyy, then a
 * 24-hour time picker opens at 00:00. Its EndTimeSetListener appends the time to that same text.
 */
package app.ui;

import es.evriria.roomdays.VehiculoActivity;

public final class EndDateSetListener implements android.app.DatePickerDialog.OnDateSetListener{

    public final VehiculoActivity activity;

    public EndDateSetListener(VehiculoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based. Example: month 2, day 5 gives "05/03/" followed by the
        // year.
        int monthOfYear = month + 1;
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        String mes_1 = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
        this.activity.fechaFinInput.setText(day + "/" + mes_1 + "/" + year);

        // Must run after setText, since the time listener appends to whatever the field holds.
        android.app.TimePickerDialog tp = new android.app.TimePickerDialog(this.activity, new EndTimeSetListener(this.activity), 0, 0, true);
        tp.show();
    }
}
