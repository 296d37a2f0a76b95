/*
 * Immutable row data shared by both contract adapters; Holder.bind copies each field into the
 * row's views, with icono used as a drawable resource id.
 */
package adapters;

/**
 * One row of a contract list: its texts, its icon and its status line.
 */
public class ContractItem {

    public final String tipo;
    public final String titulo;
    public final String descripcion;
    public final int icono;
    public final String status;

    public ContractItem(String tipo, String titulo, String descripcion, int icono, String status) {
        this.tipo = tipo;
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.icono = icono;
        this.status = status;
    }
}
