/*
 * Maps a contract state to its localized name.
 */
package db;

import android.content.Context;

import es.evriria.roomdays.R;

/**
 * The names of the contract states 0 to 5.
 */
public final class Estados {

    private static final int[] NOMBRES = {R.string.estado0, R.string.estado1, R.string.estado2,
            R.string.estado3, R.string.estado4, R.string.estado5};

    public static String getNombre(int estado, Context context) {
        // estado indexes NOMBRES directly; a value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return context.getString(NOMBRES[estado]);
    }
}
