/*
 * Shows one page of contracts as cards in a RecyclerView. onCreateView reads the list that
 * ContractPagerAdapter stores under the "contratos" key and wires an initially empty adapter. It
 * then converts each contract into a ContractItem holding state text, rental period and party
 * names, and swaps that list into the adapter. An empty list, or any exception during conversion,
 * produces a placeholder card instead.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import es.evriria.roomdays.entities.Contrato;

import java.util.ArrayList;
import java.util.List;

public class ContractListFragment extends Fragment {
    /**
     * Same list object as the fragment argument; it is also handed to the adapter twice.
     */
    public List<Contrato> contracts;

    public adapters.ContractAdapter adapter;


    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(es.evriria.roomdays.R.layout.fragment_dynamic, container, false);
        // A missing key yields null here. The null then fails at isEmpty inside the try, which
        // gives the placeholder path. Fragments created without arguments throw before the try.
        this.contracts = (java.util.List<Contrato>) getArguments().getSerializable("contratos");
        RecyclerView recyclerView = view.findViewById(es.evriria.roomdays.R.id.rvContracts);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager());
        // Starts with an empty item list, which is replaced after the conversion below.
        this.adapter = new adapters.ContractAdapter(new ArrayList<>(), this.i(), this.contracts, this);
        recyclerView.setAdapter(this.adapter);
        RecyclerView.ItemAnimator itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        itemAnimator.c = 1000;
        itemAnimator.d = 1000;
        recyclerView.setItemAnimator(itemAnimator);

        //Crear la lista de contratos en el formato que lo necesita el recycleradapter.
        java.util.List<adapters.ContractItem> contratos = new java.util.ArrayList<adapters.ContractItem>();
        // Alias of contracts, not a copy.
        List<Contrato> tempcontr = contracts;

        // The same dd/MM/yyyy formatter serves both the state date and the vehicle dates.
        java.text.DateFormat sqlDf = new java.text.SimpleDateFormat("dd/MM/yyyy");

        // Declared outside the loop, but each pass reassigns both, so no text carries over between
        // contracts.
        String periodo = "";
        String partes = "";

        try {
            if (!tempcontr.isEmpty()) {
                for (Contrato ct : tempcontr) {
                    String estado = sqlDf.format(ct.getFechaEstado());
                    // Start and end dates, each after its label and split by CRLF; empty when the
                    // contract has no vehicle.
                    periodo = ((ct.getVehiculo()) != null) ? (this.p(es.evriria.roomdays.R.string.from) + " " + sqlDf.format(ct.getVehiculo().getFechaInicio()) + "  \r\n " + this.p(es.evriria.roomdays.R.string.to) + " " + sqlDf.format(ct.getVehiculo().getFechaFin())) : "";
                    // The seller line is wrapped in CRLFs. If only a buyer exists, the buyer text
                    // appears with no leading break.
                    partes = ((ct.getVendedor()) != null) ? (("\r\n" + this.p(es.evriria.roomdays.R.string.lover1Colon)) + ct.getVendedor().getNombre() + " " + ct.getVendedor().getApellidos() + "\r\n") : "";
                    partes += ((ct.getComprador()) != null) ? (this.p(es.evriria.roomdays.R.string.lover2Colon) + ct.getComprador().getNombre() + " " + ct.getComprador().getApellidos()) : "";

                    // States 0 and 1 get the sinicono drawable and every other state gets the pdf
                    // one. Either way the caption is the state name, CRLF, then the formatted
                    // state date.
                    adapters.ContractItem temp = ((ct.getEstado()) != 0 && (ct.getEstado()) != 1) ? (new adapters.ContractItem("", periodo, partes, es.evriria.roomdays.R.drawable.pdf, (db.Estados.getNombre((ct).getEstado(), this.i()) + "\r\n") + estado)) : (new adapters.ContractItem("", periodo, partes, es.evriria.roomdays.R.drawable.sinicono, (db.Estados.getNombre((ct).getEstado(), this.i()) + "\r\n") + estado));
                    contratos.add(temp);
                }
            } else {
                // An empty list gives exactly one placeholder card.
                contratos.add(new adapters.ContractItem(p(es.evriria.roomdays.R.string.tipoSinRel), p(es.evriria.roomdays.R.string.titleSinRel), p(es.evriria.roomdays.R.string.descSinRel), es.evriria.roomdays.R.drawable.pdf, "" + "\r\n"));
            }
        } catch (Exception err) {
            // Items converted before the failure stay in the list, so the placeholder can appear
            // after partial results.
            contratos.add(new adapters.ContractItem(p(es.evriria.roomdays.R.string.tipoSinRel), p(es.evriria.roomdays.R.string.titleSinRel), p(es.evriria.roomdays.R.string.descSinRel), es.evriria.roomdays.R.drawable.pdf, "" + "\r\n"));
            android.util.Log.i("fill_with_data", err.getLocalizedMessage() != null ? err.getLocalizedMessage() : err.toString());
        }

        // This clears the empty list from the constructor, then the new list replaces it.
        // notifyDataSetChanged redraws everything.
        this.adapter.items.clear();
        this.adapter.items = contratos;
        this.adapter.contracts = this.contracts;
        this.adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public final void E() {
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
    }

    @Override
    public final void t(android.os.Bundle savedInstanceState) {
        super.t(savedInstanceState);
    }


}
