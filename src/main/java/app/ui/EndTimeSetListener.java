/*
 * Appends " HH:mm" to the end-date field written by EndDateSetListener.
 */
package app.ui;

import es.evriria.roomdays.VehiculoActivity;

public final class EndTimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener{

    public final VehiculoActivity activity;

    public EndTimeSetListener(VehiculoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        // Example: 9 and 5 append " 09:05". Each call appends again, so a repeat adds a second
        // time.
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String min = minute < 10 ? "0" + minute : String.valueOf(minute);
        this.activity.fechaFinInput.setText(this.activity.fechaFinInput.getText() + " " + hour + ":" + min);
    }

}
