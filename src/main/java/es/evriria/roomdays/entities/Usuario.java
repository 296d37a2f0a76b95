/*
 * Plain serializable record of a contract party's name, address and contact data, read and written
 * through matching getter and setter pairs. Every field starts null and no setter checks its
 * value, so readers such as the PDF writer turn null into empty text. Because it is serializable,
 * it can travel inside a Contrato when a contract is passed between screens as an extra.
 */
package es.evriria.roomdays.entities;

import java.io.Serializable;

/**
 * A party of a contract: its creator, seller or buyer
 */

public class Usuario implements Serializable {

    private String nombre;
    private String apellidos;
    private String direccion;
    private String provincia;
    private String codigoPostal;
    private String nif;
    private String telefono;
    /**
     * The e-mail is the field contracts are queried by, as in creador.correoElectronico and
     * vendedor.correoElectronico.
     */
    private String correoElectronico;

    /*métodos set*/
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setCorreoElectronico(String correoElectronico) {
        this.correoElectronico = correoElectronico;
    }

    /*get methods */

    public String getNombre() {
        return nombre;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public String getNif() {
        return nif;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getCorreoElectronico() {
        return correoElectronico;
    }
}
