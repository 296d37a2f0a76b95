/*
 * Feeds a ViewPager2 one ContractListFragment per page. Each page gets one of three contract lists
 * passed in through the arguments Bundle. The page count comes from the constructor and is not
 * tied to the number of lists.
 */
package app.ui;

import es.evriria.roomdays.entities.Contrato;

import java.util.List;

public final class ContractPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public final List<Contrato> allContracts;

    public final List<Contrato> signedContracts;

    public final List<Contrato> expiredContracts;

    /**
     * May exceed 3; every position from 2 upward shows expiredContracts.
     */
    public final int pageCount;


    public ContractPagerAdapter(
            androidx.appcompat.app.AppCompatActivity activity,
            int count,
            List<Contrato> contractListFragments,
            List<Contrato> signed,
            List<Contrato> expired) {
        super(activity);
        this.pageCount = count;
        this.allContracts = contractListFragments;
        this.signedContracts = signed;
        this.expiredContracts = expired;
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }

    /**
     * Page i shows list i, in the order the lists were given.
     */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // Position 0 shows all contracts, 1 shows signed, and anything else shows expired.
        List<Contrato> list = position == 0 ? allContracts : position == 1 ? signedContracts : expiredContracts;
        android.os.Bundle arguments = new android.os.Bundle();
        // The cast throws ClassCastException unless the list implementation is Serializable.
        arguments.putSerializable("contratos", (java.io.Serializable) list);
        ContractListFragment fragment = new ContractListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
