/*
 * Binds contract rows to the item_contract layout and opens a contract's screens from them. Each
 * row's texts come from items, and the contract it opens comes from contracts at the same
 * position, so both lists must keep the same order. Tapping a row opens ContractActivity. Tapping
 * the icon of a contract past states 0 and 1 opens PdfActivity. Either screen receives the
 * contract as the "contrato" extra.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContractListFragment;

import es.evriria.roomdays.ContractActivity;
import es.evriria.roomdays.PdfActivity;
import es.evriria.roomdays.R;
import es.evriria.roomdays.entities.Contrato;

import java.util.List;

/**
 * The rows of a contract tab. Row i stands for contract i; a row past the contracts (the
 * placeholder) does nothing.
 */
public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.Holder> {

    /**
     * Row data; its size alone sets the row count, so it may be longer than contracts.
     */
    public List<ContractItem> items;
    /**
     * Parallel to items by index; may be null, in which case no row gets a click listener.
     */
    public List<Contrato> contracts;
    public final Context context;

    public ContractAdapter(List<ContractItem> items, Context context, List<Contrato> contracts, ContractListFragment fragment) {
        this.items = items;
        this.context = context;
        this.contracts = contracts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(items.get(position));
        // A position with no matching contract binds its texts only and gets no listener; for
        // example, row 3 when contracts holds three entries.
        final Contrato contrato = contracts != null && position < contracts.size() ? contracts.get(position) : null;
        if (contrato == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> open(ContractActivity.class, contrato));
        // Only a signed contract (any state but 0 and 1) has a PDF to show.
        if (contrato.getEstado() != 0 && contrato.getEstado() != 1) {
            holder.icono.setOnClickListener(v -> open(PdfActivity.class, contrato));
        }
    }

    /**
     * Starts the screen from the adapter's context with the contract attached under the same
     * "contrato" key for both screens.
     */
    private void open(Class<?> screen, Contrato contrato) {
        context.startActivity(new Intent(context, screen).putExtra("contrato", contrato));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tipo;
        public final TextView titulo;
        public final TextView descripcion;
        public final TextView status;
        public final ImageView icono;

        public Holder(View itemView) {
            super(itemView);
            tipo = itemView.findViewById(R.id.tvTipo);
            titulo = itemView.findViewById(R.id.tvTitulo);
            descripcion = itemView.findViewById(R.id.tvDescripcion);
            status = itemView.findViewById(R.id.tvEstado);
            icono = itemView.findViewById(R.id.ivIcono);
        }

        public void bind(ContractItem item) {
            tipo.setText(item.tipo);
            titulo.setText(item.titulo);
            descripcion.setText(item.descripcion);
            status.setText(item.status);
            icono.setImageResource(item.icono);
        }
    }
}
