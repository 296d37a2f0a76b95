/*
 * Reuses ContractAdapter.Holder and the item_contract layout, so part rows look like the contract
 * list. The click handler reads the contract field when the row is tapped, not when it is bound,
 * so assigning a new contract changes what the next editor receives.
 */
package adapters;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import es.evriria.roomdays.CompradorActivity;
import es.evriria.roomdays.ContractActivity;
import es.evriria.roomdays.R;
import es.evriria.roomdays.VehiculoActivity;
import es.evriria.roomdays.VendedorActivity;
import es.evriria.roomdays.entities.Contrato;

import java.util.List;

/**
 * The three parts of a contract in ContractActivity: the period, the buyer and the seller. Each
 * opens its editor for a result with request code 2.
 */
public class ContractItemAdapter extends RecyclerView.Adapter<ContractAdapter.Holder> {

    /**
     * Indexed by row position: row 0 the period, 1 the buyer, 2 the seller. items must list its
     * rows in this order and hold at most three, since a tap on a fourth row would index past the
     * array.
     */
    private static final Class<?>[] EDITORS = {VehiculoActivity.class, CompradorActivity.class, VendedorActivity.class};

    public List<ContractItem> items;
    public Contrato contract;
    public final ContractActivity activity;

    public ContractItemAdapter(List<ContractItem> items, Application application, Contrato contract, ContractActivity activity) {
        this.items = items;
        this.contract = contract;
        this.activity = activity;
    }

    @Override
    public ContractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContractAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(ContractAdapter.Holder holder, final int position) {
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(v -> activity.startActivityForResult(
                new Intent(activity, EDITORS[position]).putExtra("contrato", contract), 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
