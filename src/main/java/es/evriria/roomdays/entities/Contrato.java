/*
 * Holds one contract: its id, the users on each side, the creator, the vehicle, a numeric state
 * and the time that state was last set. Contracts sort by that time, oldest first. setEstado
 * refreshes the time, so a state change moves a contract to the end of any such ordering.
 */
package es.evriria.roomdays.entities;

import android.content.Context;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Class represents the contract object
 */

public class Contrato implements Comparable<Contrato>, Serializable, Cloneable {

    private String id;
    private Usuario vendedor;
    private Usuario comprador;
    private Usuario creador;
    private Vehiculo vehiculo;
    private int estado;
    private Date fechaEstado;

    public Contrato(DocumentSnapshot cont) {
        // The id is the document's last path segment. The parties, vehicle and creator stay null
        // until the setters fill them.
        this.id = cont.key.path.getLastSegment();
        this.estado = (Integer) cont.get("estado");
        this.comprador = null;
        this.vendedor = null;
        this.vehiculo = null;
        this.fechaEstado = (Timestamp) cont.get("fechaEstado");
    }

    public Contrato() {
        this.estado = 0;
        this.fechaEstado = new Timestamp(System.currentTimeMillis());
        this.comprador = null;
        this.vendedor = null;
        this.vehiculo = null;

    }

    /**
     * Makes a shallow copy: the clone shares the same Usuario, Vehiculo and date objects. The
     * class implements Cloneable, so super.clone does not throw here.
     */
    @Override
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return obj;
    }

    /**
     * Both contracts need a non-null fechaEstado; a snapshot without that field leaves it null.
     */
    @Override
    public int compareTo(Contrato o) {
        return fechaEstado.compareTo(o.fechaEstado);
    }

    /*métodos set*/
    public void setEstado(int nuevoEstado, Context context) {
        // The timestamp is taken before the state is written, and every call refreshes it even
        // when the state does not change.
        this.fechaEstado = new Timestamp(System.currentTimeMillis());
        this.estado = nuevoEstado;
    }

    public void setVendedor(Usuario vendedor) {
        this.vendedor = vendedor;
    }

    public void setComprador(Usuario comprador) {
        this.comprador = comprador;
    }

    public void setCreador(Usuario creador) {
        this.creador = creador;
    }

    public void setVehiculo(Vehiculo vehiculo) {
        this.vehiculo = vehiculo;
    }

    public void setId(String id) {
        this.id = id;
    }

    /*get methods */

    public int getEstado() {
        return estado;
    }

    public Date getFechaEstado() {
        return fechaEstado;
    }

    public Usuario getVendedor() {
        return vendedor;
    }

    public Usuario getComprador() {
        return comprador;
    }

    public Usuario getCreador() {
        return creador;
    }

    public Vehiculo getVehiculo() {
        return vehiculo;
    }

    public String getId() {
        return id;
    }
}
