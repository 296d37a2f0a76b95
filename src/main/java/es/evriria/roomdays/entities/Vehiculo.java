/*
 * Serializable record of a contract's rental period, price, currency and notes, kept inside
 * Contrato and filled from VehiculoActivity's inputs.
 */
package es.evriria.roomdays.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * The rental period of a contract and its price
 */

public class Vehiculo implements Serializable {

    /**
     * Dates include the time of day; the screens and the PDF show them as dd/MM/yyyy HH:mm.
     */
    private Date fechaInicio;
    private Date fechaFin;
    /**
     * Price is kept as the entered text, not a number, for example "120", with the currency
     * separate, as in "EUR".
     */
    private String precio;
    private String moneda;
    private String observaciones;

    /*métodos set*/
    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    /*get methods */

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public String getPrecio() {
        return precio;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getObservaciones() {
        return observaciones;
    }
}
