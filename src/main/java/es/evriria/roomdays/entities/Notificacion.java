/*
 * Serializable, so it can be passed as an Intent extra; it carries only the recipient.
 */
package es.evriria.roomdays.entities;

import java.io.Serializable;

/**
 * A change to one of the recipient's contracts, waiting to be notified
 */

public class Notificacion implements Serializable {

    private String destinatario;

    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }

    public String getDestinatario() {
        return destinatario;
    }
}
