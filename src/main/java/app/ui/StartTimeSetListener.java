/*
 * Completes the start field after StartDateSetListener by appending " HH:mm" to the existing date
 * text.
 */
package app.ui;

import es.evriria.roomdays.VehiculoActivity;

/**
 * Execute the action of setTime on the dateTimePicker
 */
public final class StartTimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {

    public final VehiculoActivity activity;

    public StartTimeSetListener(VehiculoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        // Example: 14 and 0 append " 14:00". A repeated call adds another time rather than
        // replacing it.
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String min = minute < 10 ? "0" + minute : String.valueOf(minute);
        this.activity.fechaInicioInput.setText(this.activity.fechaInicioInput.getText() + " " + hour + ":" + min);
    }

}
