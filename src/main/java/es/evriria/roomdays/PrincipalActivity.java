/*
 * Shows the signed-in user's contracts in tabbed pages and drives the flow of creating a new
 * contract. onCreate builds the toolbar, drawer, FAB and a reusable dialog. goNextActivity fills
 * the drawer header, starts the sensor service once and calls rellenarContratos, which clears the
 * shared lists and starts LoaderThread. ContractLoader then runs three chained Firestore queries
 * for the creator, seller and buyer roles, merges the results by id, splits them by state into
 * in-process, finished and rejected lists, and builds or refreshes the pager. The FAB stores a new
 * Contrato, and the field contrato carries it through VehiculoActivity and ContractActivity via
 * the two result launchers and the dialog's OK button.
 */
package es.evriria.roomdays;

import app.ui.ContractPagerAdapter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import db.Estados;

import es.evriria.roomdays.entities.Contrato;
import es.evriria.roomdays.entities.Notificacion;
import es.evriria.roomdays.entities.Usuario;
import es.evriria.roomdays.servicios.SensorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import status.ServiceStatus;

/**
 * Also handles the navigation drawer's item clicks; onCreate registers this activity for them
 * through setNavigationItemSelectedListener.
 */
public class PrincipalActivity extends CoincarActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Firestore collection holding contracts; the FAB's writes and all three of ContractLoader's
     * queries use it.
     */
    private static final String COLECCION = "Contratos";

    /**
     * Collection where saveNotificacion adds one document per recipient.
     */
    private static final String NOTIFICACIONES = "Notificaciones";
    /**
     * Merged contracts of the last load, in reverse of Contrato's natural order; rellenarContratos
     * empties it and ContractLoader refills it from allContratos.
     */
    private List<Contrato> contratos = new ArrayList<>();
    private FirebaseFirestore firestore;
    private static final String TAG = "PRINCIPALACTIVITY";
    private TextView profileName;
    private TextView profileEmail;
    private ImageView profileImage;
    private Context ctx;
    private SensorService mSensorService;
    /**
     * Keyed by contract id, so a contract returned by more than one of the three role queries is
     * kept once.
     */
    private final HashMap<String,Contrato> allContratos = new HashMap<>();
    /**
     * The three per-state lists handed to ContractPagerAdapter; each load clears them and refills
     * them in place rather than replacing them.
     */
    private final List<Contrato> contratosRechazados = new ArrayList<>() ;
    private final List<Contrato> contratosFinalizados = new ArrayList<>() ;
    private final List<Contrato> contratosProceso = new ArrayList<>() ;
    private ViewPager2 viewPager;
    private TabLayout mTabLayout;
    private ContractPagerAdapter mDynamicFragmentAdapter;
    /**
     * Page index shared by the tab listener, the page callback and adapter rebuilds;
     * rellenarContratos does not reset it, so a reload keeps the same page shown.
     */
    public int selected = 0;
    /**
     * Position from the previous page callback, used to undo a jump of more than one page in
     * selected.
     */
    private int lastPage = 0;
    /**
     * Single dialog built in onCreate; mStartForResult swaps its message to nextJob before showing
     * it after ContractActivity returns.
     */
    private AlertDialog alertDialog;
    ProgressBar progressBarPrincipal;

    /**
     * Must run after onCreate, because it writes into the header views looked up there; it then
     * loads the photo, starts the contract load and the sensor service.
     */
    @Override
    public void goNextActivity() {


        // The identifier shown here is the same value ContractLoader matches against the role
        // email fields.
        profileName.setText(user.q());
        profileEmail.setText(getIdentifier());
        // Carga la foto de perfil en la cabecera del menú lateral
        RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
        Uri photoUri = user.t();
        // Builds a Drawable request for the photo Uri; its transcode class is Drawable, which
        // decides the target branch below.
        RequestBuilder<Drawable> rb = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class,
                requestManager.context).load(photoUri);
        // Glide targets must be set up on the main thread, and the image view must exist before it
        // is wrapped.
        Util.assertMainThread();
        Preconditions.checkNotNull(profileImage);
        BaseRequestOptions requestOptions;
        // The scale type picks a default transform only when the request has none of its own and
        // allows transforms; e.g. CENTER_CROP maps to CENTER_OUTSIDE downsampling with CenterCrop.
        if (!BaseRequestOptions.isSet(rb.fields, BaseRequestOptions.TRANSFORMATION) && rb.isTransformationAllowed && profileImage.getScaleType() != null) {
            switch (profileImage.getScaleType()) {
                case CENTER_CROP:
                    // Options are applied to a clone, so rb's own options stay as they were.
                    requestOptions = rb.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                // FIT_XY shares the CenterInside handling with CENTER_INSIDE.
                case FIT_XY:
                    requestOptions = rb.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    requestOptions.I = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = rb.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    requestOptions.I = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, get no added transform.
                default:
                    requestOptions = rb;
                    break;
            }
        } else {
            requestOptions = rb;
        }
        Class transcodeClass = rb.transcodeClass;
        ViewTarget target;
        // rb was built with Drawable.class, so the Bitmap branch is skipped and a
        // DrawableImageViewTarget wraps the view; a class that is neither Bitmap nor a Drawable
        // would throw.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(profileImage);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(profileImage);
        }
        // Starts the load into the target with the chosen options; the image arrives
        // asynchronously.
        rb.into(target, requestOptions);
        // Asks for the INTERNET permission under request code 1; the answer is not awaited before
        // the contracts start loading.
        requestPermissions(new String[]{Manifest.permission.INTERNET}, 1);

        // Clears the shared lists and starts the background load; the pager is built or refreshed
        // only when the last query finishes.
        rellenarContratos();


        if (user != null) {
            // Starts the sensor service once: mSensorService guards this activity instance, and
            // the static ServiceStatus.running flag stops a second start from another instance.
            if (mSensorService == null) {
                mSensorService = new SensorService(getCtx());
                // The intent targets the service's class and carries the user identifier under the
                // key identifier.
                Intent mServiceIntent = new Intent(getCtx(), mSensorService.getClass());
                mServiceIntent.putExtra("identifier", getIdentifier());
                if (!ServiceStatus.running) {
                    startService(mServiceIntent);
                    // The flag is set right after the start request, not when the service confirms
                    // it is running.
                    ServiceStatus.running = true;
                }
            }
        }


    }

    /**
     * Called by ContractLoader after the first load only; later loads go through
     * setDynamicFragmentToTabLayout instead.
     */
    public void initViews() {
        viewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tabs);

        // Keeps up to five pages on either side of the current one created instead of rebuilding
        // them on each swipe.
        viewPager.setOffscreenPageLimit(5);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            // Stores tab.position in selected before moving the pager, so the page callback's
            // position != selected check does not select the same tab again.
            @Override
            public void b(final TabLayout.Tab tab) {
                tab.select();
                selected = tab.position;
                viewPager.setCurrentItem(tab.position);
            }

            @Override
            public void a() {
            }

            @Override
            public void c() {
            }
        };
        // Registra el listener una sola vez
        if (!mTabLayout.selectedListeners.contains(tabSelectedListener)) {
            mTabLayout.selectedListeners.add(tabSelectedListener);
        }

        // The adapter gets the tab count and the same list objects that rellenarContratos clears
        // and ContractLoader fills.
        mDynamicFragmentAdapter = new ContractPagerAdapter(this,
                mTabLayout.getTabCount(), contratosProceso, contratosRechazados, contratosFinalizados);

        viewPager.setAdapter(mDynamicFragmentAdapter);
        // Restores the page from selected, which is 0 on first launch.
        viewPager.setCurrentItem(selected);


        viewPager.m.a.add(new ViewPager2.OnPageChangeCallback() {
            // Syncs the tab once a scroll settles, that is when positionOffset is 0 on a page
            // other than selected.
            @Override
            public void b(final float positionOffset, final int position, final int positionOffsetPixels) {
                if (position != selected && positionOffset == 0) {
                    selected = position;
                    // Selecciona la pestaña de la página mostrada
                    TabLayout.Tab tab;
                    if (selected >= 0 && selected < mTabLayout.getTabCount()) {
                        tab = mTabLayout.k.get(selected);
                    } else {
                        tab = null;
                    }
                    tab.select();
                }
                // A gap is left only when the branch above was skipped: e.g. selected is 3 after a
                // tab click while a scroll reports position 1 mid-swipe, a gap of 2, so selected
                // falls back to lastPage.
                if (Math.abs(selected - position) > 1) {
                    selected = lastPage;
                }
                // Kept for the next callback's jump check.
                lastPage = position;
            }
        });
    }

    /**
     * Back first closes the start drawer if it is open; only with the drawer closed does the
     * activity handle back.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);

        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadAd();
        ctx = this;
        // One Firestore instance, shared by the FAB handler, the loader and the notifications.
        firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
        this.contratos = new ArrayList<>();
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_principal);
        progressBarPrincipal = findViewById(R.id.progressBarPrincipal);
        // Hidden at start; it is shown only while a contract created from the FAB is being saved.
        progressBarPrincipal.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarPrin);
        setSupportActionBar(toolbar);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Created once and reused; the OK button always acts on whatever contrato holds at click
        // time.
        alertDialog = builder.create();
        alertDialog.setTitle(getString(R.string.relationCreated));
        alertDialog.setMessage(getString(R.string.informativo));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK continues the flow: VehiculoActivity gets the current contrato plus save=yes,
                // and its result returns to mStartForResult2.
                Intent intent;
                intent = new Intent(PrincipalActivity.this, VehiculoActivity.class);
                intent.putExtra("contrato", contrato);
                intent.putExtra("save", "yes");
                mStartForResult2.launch(intent);
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab);
        // The FAB starts contract creation through ContratoHandler.
        fab.setOnClickListener(new ContratoHandler());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar);
        // The drawer's listener list may still be null, so it is created before the toggle joins
        // it.
        if (drawer.mListeners == null) {
            drawer.mListeners = new ArrayList<>();
        }
        // Adding the toggle as a drawer listener lets its arrow icon follow the drawer's slide.
        drawer.mListeners.add(toggle);
        // Sincroniza el icono del menú con el estado del cajón
        View startDrawer = toggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        // Position 1 draws the icon in its open-drawer form and 0 in its closed form, matching the
        // drawer's current state.
        toggle.setPosition((startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        DrawerArrowDrawable arrowDrawable = toggle.mSlider;
        View currentDrawer = toggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        // Accessibility text for the icon: the close-drawer string when the drawer is open, the
        // open-drawer string otherwise.
        int contentDescription = (currentDrawer != null && DrawerLayout.isDrawerOpen(currentDrawer)) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        // Warns at most once when the toolbar's navigation icon is hidden, since the toggle would
        // then not be seen.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, contentDescription);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The header is read as child 0 of navigationView.q.l; goNextActivity later writes into
        // the three views found in it.
        View header = navigationView.q.l.getChildAt(0);
        profileName = header.findViewById(R.id.usuarioNombre);
        profileEmail = header.findViewById(R.id.usuarioEmail);
        profileImage = header.findViewById(R.id.foto);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The FAB's click handler. Once the new contract is stored, AskInteresadosHandler writes it
     * again under its id and asks for the interested parties.
     */
    public final class ContratoHandler implements View.OnClickListener {
        public final PrincipalActivity activity = PrincipalActivity.this;

        @Override
        public void onClick(View view) {
            // Each click replaces the shared contrato with a fresh one, with the current user as
            // both creator and seller, starting in state 0.
            contrato = new Contrato();
            Usuario usuario = new Usuario();
            usuario.setCorreoElectronico(getIdentifier());
            usuario.setNombre(user.q());
            contrato.setCreador(usuario);
            contrato.setVendedor(usuario);
            contrato.setEstado(0, PrincipalActivity.this);
            // The window ignores touches and the progress bar shows until Firestore answers, so a
            // second tap cannot start a parallel save; the failure listener undoes both.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progressBarPrincipal.setVisibility(View.VISIBLE);

            // add() stores the contract under a generated document id; on success
            // AskInteresadosHandler takes over.
            firestore.collection(COLECCION).add(contrato).addOnSuccessListener(new AskInteresadosHandler())
                .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(final Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "No se ha podido crear el contrato, revise si creó el contrato con otro Ethereum Id.", Toast.LENGTH_SHORT).show();
                    progressBarPrincipal.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        }

        /**
         * Nested inside ContratoHandler, so it reaches the activity's firestore and shared
         * contrato.
         */
        public final class AskInteresadosHandler implements OnSuccessListener<DocumentReference> {
            public final ContratoHandler parent = ContratoHandler.this;

            @Override
            public void onSuccess(final DocumentReference documentReference) {
                // The last path segment of the new document is its generated id; e.g. a document
                // at Contratos/abc gives the id abc.
                contrato.setId(documentReference.key.path.getLastSegment());
                // set() on that same id overwrites the document add() made, now with the id stored
                // inside it, rather than creating a second one.
                com.google.android.gms.tasks.Task<Void> p = firestore.collection(COLECCION).document(contrato.getId()).set(contrato);
                // The success listener is posted to the main thread; the failure listener uses the
                // Task default executor, which is also the main thread.
                p.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AskInteresadosSuccessListener(this));
                p.addOnFailureListener(new AskInteresadosFailureListener(this));
            }
        }
    }

    /**
     * Nothing is sent when estado is the name of state 0; otherwise the notification is saved on a
     * new thread. estado must be non-null, since equals is called on it.
     */
    private void enviarCorreo(final String destinatario, final String estado) {

        if (!estado.equals(Estados.getNombre(0, this))) {
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    saveNotificacion(destinatario);
                }
            });
            thread.start();

        }
    }

    /**
     * Notifies the buyer and the seller, skipping null emails and the current user; e.g. if the
     * current user is the buyer, only the seller is notified. Both buyer and seller objects must
     * be non-null.
     */
    private void informar(final Contrato contrato) {
        if (contrato.getComprador().getCorreoElectronico() != null && !contrato.getComprador().getCorreoElectronico().equals(getIdentifier())) {
            enviarCorreo(contrato.getComprador().getCorreoElectronico(), Estados.getNombre(contrato.getEstado(), this));
        }
        if (contrato.getVendedor().getCorreoElectronico() != null && !contrato.getVendedor().getCorreoElectronico().equals(getIdentifier())) {
            enviarCorreo(contrato.getVendedor().getCorreoElectronico(), Estados.getNombre(contrato.getEstado(), this));
        }
    }

    /**
     * Empties every collection before loading, so a reload neither mixes in stale contracts nor
     * duplicates them; the load itself runs asynchronously.
     */
    private void rellenarContratos() {
        if (allContratos != null) {
            allContratos.clear();
        }
        if (this.contratos != null) {
            this.contratos.clear();
        }
        this.contratosFinalizados.clear();
        this.contratosProceso.clear();
        this.contratosRechazados.clear();

        // Constructing LoaderThread starts it, so no start() call is needed here.
        new LoaderThread();
    }

    private void saveNotificacion(final String destinatario) {
        // Null or empty recipients are ignored; the notification records only its recipient, and
        // the outcome of the save is discarded.
        if (destinatario != null && !"".equals(destinatario)) {
            Notificacion notificacion = new Notificacion();
            notificacion.setDestinatario(destinatario);

            firestore.collection(NOTIFICACIONES)
                    .add(notificacion)
                    .addOnSuccessListener(new NoOpSuccessListener())
                    .addOnFailureListener(new NoOpFailureListener());
        }
    }

    /**
     * Used on reloads: a new adapter over the refilled lists replaces the old one, and the page
     * index in selected is applied again.
     */
    private void setDynamicFragmentToTabLayout() {
        mDynamicFragmentAdapter = new ContractPagerAdapter(this,
                mTabLayout.getTabCount(), contratosProceso, contratosRechazados, contratosFinalizados);

        viewPager.setAdapter(mDynamicFragmentAdapter);
        viewPager.setCurrentItem(selected);
    }

    /**
     * Returns the activity as stored in onCreate; it is null before onCreate runs.
     */
    public Context getCtx() {
        return ctx;
    }
    /**
     * Static, so it reaches the activity only through owner. Each query starts only after the
     * previous one succeeds, so a failure ends the chain; the listeners have no executor, so they
     * run on the main thread, where the views are touched.
     */
    public static final class ContractLoader implements Runnable {

        public final PrincipalActivity owner;

        public ContractLoader(final PrincipalActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // First query: contracts whose creator email field is matched against the user's
            // identifier.
            OperationImpl<QuerySnapshot> creator = owner.firestore.collection(COLECCION)
                    .whereValueEquals(owner.getIdentifier(), "creador.correoElectronico")
                    .get();
            creator.addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(final com.google.android.gms.tasks.Task<QuerySnapshot> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        // Shows the SinEmail notice on every successful load while
                        // CoincarActivity.faceBookUid is set.
                        if (CoincarActivity.faceBookUid) {
                            Toast.makeText(owner.getApplicationContext(),
                                    owner.getString(R.string.SinEmail), Toast.LENGTH_LONG).show();
                        }
                        for (QueryDocumentSnapshot doc : task.getResult()) {
                            final Contrato c = doc.toObject(Contrato.class);
                            // put by id: a later query that returns the same contract replaces the
                            // entry instead of adding it twice.
                            owner.allContratos.put(c.getId(), c);
                        }
                        // Second query, for the seller role, issued only after the creator results
                        // are stored.
                        OperationImpl<QuerySnapshot> seller = owner.firestore.collection(COLECCION)
                                .whereValueEquals(owner.getIdentifier(), "vendedor.correoElectronico")
                                .get();
                        seller.addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(final com.google.android.gms.tasks.Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        final Contrato c = document.toObject(Contrato.class);
                                        owner.allContratos.put(c.getId(), c);
                                    }

                                    // Third query, for the buyer role; only its success completes
                                    // the load.
                                    OperationImpl<QuerySnapshot> buyer = owner.firestore.collection(COLECCION)
                                            .whereValueEquals(owner.getIdentifier(), "comprador.correoElectronico")
                                            .get();
                                    buyer.addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<QuerySnapshot>() {
                                        @Override
                                        public void onComplete(final com.google.android.gms.tasks.Task<QuerySnapshot> task) {

                                            if (task.isSuccessful() && task.getResult() != null) {
                                                for (QueryDocumentSnapshot document : task.getResult()) {
                                                    final Contrato c = document.toObject(Contrato.class);
                                                    owner.allContratos.put(c.getId(), c);
                                                }

                                                // The map values are copied into contratos, which
                                                // rellenarContratos emptied, so each contract
                                                // appears once.
                                                owner.contratos.addAll(new ArrayList<>(owner.allContratos.values()));

                                                // Sorting and then reversing gives descending
                                                // natural order of Contrato.
                                                Collections.sort(owner.contratos);
                                                Collections.reverse(owner.contratos);
                                                // States are split as follows: 0, 1 and 2 are in
                                                // process, 3 and 5 finished, 4 rejected, and any
                                                // other state goes to no list. E.g. a contract in
                                                // state 5 lands in contratosFinalizados.
                                                for (final Contrato c : owner.contratos) {
                                                    if (c.getEstado() == 0) {
                                                        owner.contratosProceso.add(c);
                                                    }
                                                    if (c.getEstado() == 1) {
                                                        owner.contratosProceso.add(c);
                                                    }
                                                    if (c.getEstado() == 2) {
                                                        owner.contratosProceso.add(c);
                                                    }
                                                    if (c.getEstado() == 3 || c.getEstado() == 5) {
                                                        owner.contratosFinalizados.add(c);
                                                    }
                                                    if (c.getEstado() == 4) {
                                                        owner.contratosRechazados.add(c);
                                                    }
                                                }
                                                Collections.sort(owner.contratosFinalizados);
                                                Collections.reverse(owner.contratosFinalizados);
                                                Collections.sort(owner.contratosProceso);
                                                Collections.reverse(owner.contratosProceso);
                                                Collections.sort(owner.contratosRechazados);
                                                Collections.reverse(owner.contratosRechazados);
                                                // The first load finds no pager, so the views are
                                                // built; later loads only swap the adapter.
                                                if (owner.viewPager == null) {
                                                    owner.initViews();
                                                } else {
                                                    owner.setDynamicFragmentToTabLayout();

                                                }
                                            } else {
                                                Log.d(TAG,
                                                        owner.getString(R.string.errorGettingDocs),
                                                        task.getException());
                                            }
                                        }
                                    });
                                    buyer.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                                        @Override
                                        public void onFailure(final Exception e) {
                                            Log.i(TAG, owner.getString(R.string.errorSearching), e);
                                        }
                                    });

                                } else {
                                    Log.d(TAG,
                                            owner.getString(R.string.errorGettingDocs),
                                            task.getException());
                                }

                                Log.d(TAG,
                                        owner.getString(R.string.errorGettingDocs),
                                        task.getException());
                            }
                        });
                        seller.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                            @Override
                            public void onFailure(final Exception e) {
                                Log.i(TAG, owner.getString(R.string.errorSearching), e);
                            }
                        });
                    }
                }
            });
            // A failure of the first query is only logged; the lists stay empty and the pager is
            // not touched.
            creator.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(final Exception e) {
                    Log.i(TAG, owner.getString(R.string.errorSearching), e);
                }
            });
        }
    }

    /**
     * Starts itself in its constructor. Its thread only hands ContractLoader to a one-thread
     * executor and waits up to five seconds.
     */
    public final class LoaderThread extends Thread {
        public LoaderThread() {
            start();
        }

        @Override
        public void run() {
            int concurrencyLevel = 1; // número de hilos
            ExecutorService executor = Executors.newFixedThreadPool(concurrencyLevel);
            executor.execute(new ContractLoader(PrincipalActivity.this));
            // shutdown lets the queued loader run while refusing new tasks.
            executor.shutdown();
            try {
                // The wait covers only ContractLoader.run, which returns once the first query is
                // issued; the remaining steps run later in the query callbacks.
                executor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.d(TAG, "Error en el Thread");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }
    /**
     * Contract currently in progress, shared by the FAB handler, the dialog's OK button and both
     * result callbacks.
     */
    Contrato contrato;
    /**
     * Launchers are registered as field initializers, which run before the activity starts, as
     * registerForActivityResult requires. This one receives ContractActivity's result.
     */
    public final ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(final ActivityResult result) {
                    // A result without a data intent changes nothing; an intent without extras
                    // clears contrato.
                    if (result.getData() != null) {
                        Intent data = result.getData();
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            contrato = null;
                        } else {
                            // Any other code than RESULT_OK leaves
                            // contrato unchanged and shows no dialog.
                            if (result.getResultCode() == RESULT_OK) {
                                // On OK with a contract, the other parties are notified and the
                                // reused dialog shows the nextJob message; its OK button opens
                                // VehiculoActivity again.
                                contrato = (Contrato) bundle.get("contrato");
                                if (contrato != null) {
                                    informar(contrato);
                                    alertDialog.setMessage(getString(R.string.nextJob));
                                    alertDialog.show();
                                }

                            }
                        }
                    }
                }
            });

    /**
     * Receives VehiculoActivity's result and forwards the returned contract to ContractActivity,
     * whose result arrives in mStartForResult.
     */
    public final ActivityResultLauncher<Intent> mStartForResult2 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(final ActivityResult result) {
                    if (result.getData() != null) {
                        Intent data = result.getData();
                        Bundle bundle = data.getExtras();
                        // Any result code is accepted as long as extras are present; with no
                        // extras, contrato is cleared and the flow stops.
                        if (bundle == null) {
                            contrato = null;
                        } else {
                            contrato = (Contrato) bundle.get("contrato");
                            Intent intent;
                            intent = new Intent(PrincipalActivity.this, ContractActivity.class);
                            intent.putExtra("contrato", contrato);
                            mStartForResult.launch(intent);
                        }
                    }
                }
            });

    /**
     * Every path closes the drawer and returns true, so the clicked item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_privacy_policy) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A local dialog, separate from the field alertDialog, so the contract-flow dialog
            // keeps its own title and message.
            final AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getString(R.string.externAccess));
            alertDialog.setMessage(getString(R.string.privacyPolicy));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int i) {
                    Intent endIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.freeprivacypolicy.com/privacy/view/33c38a4460007264b120dff9b3387418"));
                    // NEW_TASK is needed because the browser is started from the application
                    // context, not from this activity.
                    endIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A specific browser package is tried first; if it is not installed, the
                    // package is cleared and the system picks any app that can open the link.
                    endIntent.setPackage("com.android.chrome");
                    try {
                        getApplicationContext().startActivity(endIntent);
                    } catch (ActivityNotFoundException ex) {
                        endIntent.setPackage(null);
                        getApplicationContext().startActivity(endIntent);
                    }
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new NoOpClickListener());
            alertDialog.show();

        } else if (id == R.id.nav_logout) {
            logOut();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

}
