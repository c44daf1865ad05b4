/*
 * Android activity that lists the orders waiting for approval in the local SQLite table
 * pedido_aprovacao and lets the user approve or deny each one. Lifecycle callbacks feed the BA
 * event system. Once the first layout has a width, afterFirstLayout raises globals,
 * activity_create and activity_resume, which build the action bar and, through _carregagrid, one
 * tappable panel per order inside a 2D scroll view. Tapping a panel stores its order id in
 * _vpedidoatual, and _mostra_item then overlays a scroll view with the order's items, a bonus
 * total and NEGAR/APROVAR buttons. Approving checks each item's price cut against the user's limit
 * when VALIDA_ALCADA is S and sets status L; denying asks for a justification and sets status N;
 * both rebuild the list. The static handlers share state through static fields and the mostCurrent
 * instance, so they assume a created, current activity.
 */
package pridetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise the activity_* events that
 * are handled by the static underscore methods below. Those handlers reach the live instance only
 * through mostCurrent.
 */
@SuppressWarnings("rawtypes")
public class consultaaprovacao extends Activity implements B4AActivity {
    /**
     * The instance the static handlers act on. It is set in onCreate and onResume and cleared in
     * onPause unless dontPause is set. Checks of "this != mostCurrent" drop work meant for an
     * instance that has since been replaced.
     */
    public static consultaaprovacao mostCurrent;
    /**
     * Set by WaitForLayout once the root layout has a real width. onCreate resets it, so each new
     * instance waits for its own first layout before afterFirstLayout runs.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of this process has been raised; it is passed to that
     * event as the first-time flag and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide event context, built in the first onCreate and reused by every later instance;
     * all raiseEvent and runHook calls go through it.
     */
    public static BA processBA;
    /**
     * Built in afterFirstLayout, so it is null before the first layout. onResume relies on that to
     * skip raising resume itself on first start, because afterFirstLayout raises it there.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is a different object, so at most one old instance is kept around.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps the activity marked as running and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists for activity_keypress and activity_keyup. They are filled
     * on the first key event, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ActionBarWrapper _acb = null;
    public BitmapDrawable _homeicon = null;
    public BitmapDrawable _consultaicon = null;
    /**
     * Order rows from the latest _carregagrid query. Column indexes used there (0 id, 3 client, 5
     * city, 8 seller, 9 and 10 payment terms, 11 order value, 12 base value) follow the table's
     * own column order, because the query starts with *.
     */
    public SQL.CursorWrapper _vcursor = null;
    /**
     * Item rows of one order. After _mostra_item its columns are, in order, product, quantity,
     * typed price, base price, difference, due date, status, note and type. _bntaprova_click reads
     * typed and base price by these positions.
     */
    public SQL.CursorWrapper _vcursoritem = null;
    /**
     * The scrollable list of order panels, rebuilt from scratch by every _carregagrid call.
     */
    public ScrollView2DWrapper _sv = null;
    /**
     * Detail overlay for one order. _activity_keypress, _bntaprova_click and the deny flow test
     * IsInitialized to decide whether there is an overlay to remove.
     */
    public ScrollViewWrapper _vpanelmostra = null;
    /**
     * Order id of the last tapped panel; the approve and deny UPDATE statements match pedidoLocal
     * against it.
     */
    public static String _vpedidoatual = "";
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Order id to formatted order value, filled per row in _carregagrid and read back by
     * _mostra_item for the "Total Pedido" line.
     */
    public Map _mapvalor = null;
    /**
     * Module references kept as instance fields and set to null here; the code below reaches the
     * members of starter and utils through their classes instead.
     */
    public encoding _encoding = null;
    public esc_pos _esc_pos = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public digitacaopedido _digitacaopedido = null;
    public consulta_fila_impressao _consulta_fila_impressao = null;
    public consultaacompanhamento _consultaacompanhamento = null;
    public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
    public consultaaprovacaopagador _consultaaprovacaopagador = null;
    public consultacomissoes _consultacomissoes = null;
    public consultadadoscadastrais _consultadadoscadastrais = null;
    public consultadashboard _consultadashboard = null;
    public consultafotos _consultafotos = null;
    public consultamensagem _consultamensagem = null;
    public consultanotasfiscais _consultanotasfiscais = null;
    public consultapedidos _consultapedidos = null;
    public consultapedidositem _consultapedidositem = null;
    public consultapromocoes _consultapromocoes = null;
    public consultaresumo _consultaresumo = null;
    public consultaresumopedidos _consultaresumopedidos = null;
    public consultarotamapa _consultarotamapa = null;
    public consultaroteriosvendedores _consultaroteriosvendedores = null;
    public consultatabelaestoque _consultatabelaestoque = null;
    public consultatitulosaberto _consultatitulosaberto = null;
    public consultatitulossupervisor _consultatitulossupervisor = null;
    public consultaverba _consultaverba = null;
    public dateutils1 _dateutils1 = null;
    public dbutils _dbutils = null;
    public digitacaocadastrocliente _digitacaocadastrocliente = null;
    public digitacaoestoqueruptura _digitacaoestoqueruptura = null;
    public digitacaofechamento _digitacaofechamento = null;
    public digitacaoordenarroteiro _digitacaoordenarroteiro = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
    public digitacaopesquisa _digitacaopesquisa = null;
    public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
    public digitacaoprevisao _digitacaoprevisao = null;
    public digitacaopromotor _digitacaopromotor = null;
    public digitacaovisitanegativa _digitacaovisitanegativa = null;
    public digitacaovisitapromotor _digitacaovisitapromotor = null;
    public listagemverba _listagemverba = null;
    public menuclientelistanew _menuclientelistanew = null;
    public menuclienteselecionado _menuclienteselecionado = null;
    public menuclienteselecionadopromotor _menuclienteselecionadopromotor = null;
    public menuclienteslista _menuclienteslista = null;
    public menuclienteslistaold _menuclienteslistaold = null;
    public menuconsultas _menuconsultas = null;
    public notificationservice _notificationservice = null;
    public notify _notify = null;
    public utils _utils = null;
    public utilsatualizaversao _utilsatualizaversao = null;
    public utilscomunicacao2 _utilscomunicacao2 = null;
    public utilscomunicacaoservico _utilscomunicacaoservico = null;
    public utilscomunicacaoservicopromotor _utilscomunicacaoservicopromotor = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public utilsfiscal _utilsfiscal = null;
    public verdados _verdados = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    public b4xcollections _b4xcollections = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and sets the device scale. Later
        // instances reuse processBA and finish any paused instance that is still alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pridetia.comercial",
                    "pridetia.comercial.consultaaprovacao")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = consultaaprovacao.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (consultaaprovacao).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        // The activity BA link is dropped here and only restored once afterFirstLayout builds a
        // new activityBA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        // The BALayout becomes the root view; views added later through _activity are positioned
        // in it by absolute pixels.
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // WaitForLayout is posted only when the starter helper returns true; it polls until the
        // layout has a width and then calls afterFirstLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have taken over between posting and running; only the current one
        // builds its BA and raises events.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, consultaaprovacao.processBA, "pridetia.comercial",
                "pridetia.comercial.consultaaprovacao");
        consultaaprovacao.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter before any view of this instance is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode needs extra SHELL and CREATE events, with the first one raised only once per
        // process, before the regular create flow.
        if (BA.isShellModeRuntimeCheck(consultaaprovacao.processBA)) {
            if (isFirst) {
                consultaaprovacao.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA shellBA = consultaaprovacao.processBA;
            shellBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.consultaaprovacao", shellBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then globals (which runs _globals and creates the
        // wrappers), then activity_create. _activity_create calls _mapvalor.Initialize and
        // _carregaactionbar, which both use those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (consultaaprovacao) Create ")
                .append(isFirst ? "(first time)" : "").append(" **").toString());
        // First creation raises activity_create and then activity_resume right below, so
        // _carregagrid runs twice at start. The second run removes and rebuilds the list the first
        // one built.
        consultaaprovacao.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler can end with another instance current, for example if it started a
        // new activity; in that case resume is not raised here.
        if (this != mostCurrent) {
            return;
        }
        consultaaprovacao.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacao) Resume **");
        consultaaprovacao.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by reflection so menu items added during
        // create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items added by the runtime; they are turned into real menu entries in
     * onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if a handler named
            // activity_actionbarhomeclick exists. A reflection failure is printed and the menu
            // still builds.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        // With no collected items, returning false tells Android not to show a menu.
        if (items == null) {
            return false;
        }
        for (B4AMenuItem item : items) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 passed to setShowAsAction is
                        // MenuItem.SHOW_AS_ACTION_IF_ROOM; it is applied only to items flagged
                        // addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime culture, so a click raises
            // "<name>_click" in the lowercase form that handler lookups use.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item raises activity_actionbarhomeclick and is consumed; any other item falls
        // through to Android's default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return consultaaprovacao.class;
    }

    /**
     * Key flow: a hook can consume the key first; otherwise, if activity_keypress exists,
     * HandleKeyDelayed runs it. Otherwise Android's default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        // The existence check runs on the first key press only and is cached in onKeySubExist.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back key is handled asynchronously on newer Android versions
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Keys other than back on newer versions run the handler synchronously; returning true
            // stops Android's default handling.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown for key-up. A null result from activity_keyup counts as handled, so only
     * an explicit false lets Android handle the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Pause path: it raises activity_pause with the user-closed flag, marks processBA paused and
     * clears mostCurrent. If the activity is not finishing, it also stores this instance in
     * previousOne.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausing before afterFirstLayout ran, or pausing a replaced instance, does nothing beyond
        // the super call.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event, so they do not outlive the
        // window.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (consultaaprovacao) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (consultaaprovacao) Pause event (activity is not paused). **");
        }
        // activity_pause is raised with isFinishing as UserClosed; _activity_pause uses it to
        // reset FORM_PEDIDO_CARREGADO.
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Unless dontPause is set, events from now on are queued as paused and static handlers no
        // longer find a current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only being hidden is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed activity must not stay in previousOne, or the next onCreate would try to
        // finish it.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mostCurrent is restored here, before the delayed resume event runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume is posted rather than raised directly, and only after the first layout has built
        // activityBA. On first start afterFirstLayout raises the resume itself.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to processBA first, so runtime callbacks waiting on it run before
        // the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals and recreates this instance's wrapper fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the boolean is true only for granted permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Runs the main module's process globals by reflection, using the app package name; any
     * failure is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Action bar click handler for the ACB bar. switchObjectToInt gives the index of the matching
     * id: home (0) closes the activity and the consulta id (1) opens the balance dialog. An id
     * matching neither gives -1 and does nothing.
     */
    public static String _acb_itemclicked(int _itemid) throws Exception {
        switch (BA.switchObjectToInt(_itemid, starter._id_action_home, starter._id_action_consulta)) {
            case 0:
                mostCurrent._activity.Finish();
                break;
            case 1:
                _ver_saldo();
                break;
        }
        return "";
    }

    /**
     * Opens the shared database if the starter has not yet done so, then marks the order form as
     * loaded, paints the background and clears the value map before building the bar and the list.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        // Both create and resume open the same Database.db3 under starter._vpathdb when needed, so
        // either can run first without a closed connection.
        if (!starter._vsql.IsInitialized()) {
            starter._vsql.Initialize(starter._vpathdb, "Database.db3", false);
        }
        // FORM_PEDIDO_CARREGADO stays "S" while this screen is open; _activity_pause sets it back
        // to "N" only when the user closes the activity.
        utils._set_parametro(mostCurrent.activityBA, "FORM_PEDIDO_CARREGADO", "S");
        mostCurrent._activity.setColor(Colors.White);
        // The map is emptied on each create; _carregagrid refills it with one entry per order.
        mostCurrent._mapvalor.Initialize();
        _carregaactionbar();
        _carregagrid();
        return "";
    }

    /**
     * The return value decides Android's handling through HandleKeyDelayed. With an overlay
     * initialized, back removes it and returns true, so the activity stays. Otherwise back returns
     * false, and runDirectly then finishes the activity.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._vpanelmostra.IsInitialized()) {
                mostCurrent._vpanelmostra.RemoveView();
                return true;
            }
            return false;
        }
        // Every key other than back is reported as handled, so Android never gets it.
        return true;
    }

    /**
     * A pause without the user closing, such as another activity coming to the front, keeps the
     * flag at "S".
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            utils._set_parametro(mostCurrent.activityBA, "FORM_PEDIDO_CARREGADO", "N");
        }
        return "";
    }

    /**
     * Reloads the list on every resume, so status changes made elsewhere show up; _carregagrid
     * removes the old list before adding the new one.
     */
    public static String _activity_resume() throws Exception {
        if (!starter._vsql.IsInitialized()) {
            starter._vsql.Initialize(starter._vpathdb, "Database.db3", false);
        }
        _carregagrid();
        return "";
    }

    /**
     * Approves the order in _vpedidoatual by setting status L on all of its pedido_aprovacao rows.
     * When the VALIDA_ALCADA parameter is "S", it first checks every non-approved item of the
     * loaded item cursor against the user's limit.
     */
    public static String _bntaprova_click() throws Exception {
        int _i = 0;
        double _valoralcada = 0;
        double _prcberno = 0;
        double _prcdigitado = 0;
        // Without VALIDA_ALCADA set to "S", the whole limit check is skipped and the order is
        // approved directly.
        if ((utils._get_parametro(mostCurrent.activityBA, "VALIDA_ALCADA")).equals("S")) {
            try {
                // The limit comes from the CONFIGURACOES table. A value that does not parse, or a
                // failing query, is logged and treated as 0.
                _valoralcada = Double.parseDouble(starter._vsql.ExecQuerySingleResult("SELECT ALCADA FROM CONFIGURACOES"));
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("714155783", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                _valoralcada = 0;
            }
            // A limit of 0 means no approval right at all, and the method stops before any update.
            if (_valoralcada == 0) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("Voc\u00ea n\u00e3o tem al\u00e7ada para libera\u00e7\u00e3o!"), true);
                return "";
            }
            // The loop uses the cursor that _mostra_item loaded for the displayed order, whose
            // column 2 is the typed price and column 3 the base price.
            final int limit = mostCurrent._vcursoritem.getRowCount() - 1;
            for (_i = 0; _i <= limit; _i++) {
                mostCurrent._vcursoritem.setPosition(_i);
                // Items already marked A are left out of the check.
                if (!mostCurrent._vcursoritem.GetString("status").equals("A")) {
                    // Example: base 10.00 and typed 9.00 gives (10 − 9) / 10 × 100 = 10%. With a
                    // limit of 5 the approval is refused; with a limit of 10 it passes, because
                    // only a value strictly above the limit fails.
                    _prcberno = mostCurrent._vcursoritem.GetDouble2(3);
                    _prcdigitado = mostCurrent._vcursoritem.GetDouble2(2);
                    // Discount percentage below the base price must not exceed the user's limit
                    if (_prcdigitado < _prcberno && (_prcberno - _prcdigitado) / _prcberno * 100 > _valoralcada) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Voc\u00ea n\u00e3o tem al\u00e7ada suficiente para libera\u00e7\u00e3o!"), true);
                        return "";
                    }
                }
            }
        }
        // The update matches every row with this pedidoLocal, so all approval entries of the order
        // change together.
        starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'L' where pedidoLocal = ?",
                Common.ArrayToList(new Object[]{_vpedidoatual}));
        // The overlay is removed before the reload, so the rebuilt list is visible afterwards.
        if (mostCurrent._vpanelmostra.IsInitialized()) {
            mostCurrent._vpanelmostra.RemoveView();
        }
        _carregagrid();
        return "";
    }

    /**
     * Deny handler. It starts the resumable sub, which shows a justification dialog and waits for
     * the answer without blocking the UI thread.
     */
    public static void _bntnega_click() throws Exception {
        ResumableSub_bntNega_click rsub = new ResumableSub_bntNega_click(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the deny flow. Each resume call runs states in a loop until it reaches a
     * return (waiting for the dialog, or state -1 when done). The InputDialog and the result live
     * in fields so they survive between calls.
     */
    public static class ResumableSub_bntNega_click extends BA.ResumableSub {
        public ResumableSub_bntNega_click(consultaaprovacao parent) {
            this.parent = parent;
        }

        consultaaprovacao parent;
        InputDialog _id = null;
        Object _sf = null;
        int _iresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    // State 0 shows a one-line text dialog with an empty input, registers for its
                    // dialog_result event and returns. The next resume call then enters state 11
                    // with the button code in result[0].
                    case 0:
                        this.state = 1;
                        _id = new InputDialog();
                        _id.setInputType(1);
                        _id.setInput("");
                        _sf = _id.ShowAsync("Digite a justificativa:", "Aten\u00e7\u00e3o", "Ok", "Cancelar", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        // WaitFor ties this sub to the dialog object _sf, so only that dialog's
                        // result resumes it.
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        this.state = 11;
                        return;

                    // The button code is kept in _iresult, and the flow continues at the branch
                    // state 1.
                    case 11:
                        this.state = 1;
                        _iresult = (Integer) result[0];
                        break;

                    case 1:
                        this.state = 10;
                        // Only the positive button (Ok) goes on to the update. Cancel or dismissal
                        // jumps to state 10 and ends with no change.
                        if (_iresult == DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        // Sets status N and stores the typed text as the justification for every
                        // row of the current order; an empty input is stored as empty text.
                        starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = ?",
                                Common.ArrayToList(new Object[]{_id.getInput(), _vpedidoatual}));
                        break;

                    // States 4 and 6 remove the overlay only if it was created, and state 9 then
                    // rebuilds the list for both paths.
                    case 4:
                        this.state = 9;
                        if (mostCurrent._vpanelmostra.IsInitialized()) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 9;
                        mostCurrent._vpanelmostra.RemoveView();
                        break;

                    case 9:
                        this.state = 10;
                        _carregagrid();
                        break;

                    // State 10 sets -1, so the next loop pass returns and ends the sub.
                    case 10:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Builds the custom action bar: it loads both icons from assets, adds the home action and
     * places the bar across the full width at the top, 60 dip high. _carregagrid and _mostra_item
     * read its height to place their views below it.
     */
    public static String _carregaactionbar() throws Exception {
        mostCurrent._homeicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Home_48.png").getObject());
        mostCurrent._consultaicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "money-bag-48.png").getObject());
        mostCurrent._acb.Initialize(mostCurrent.activityBA, "ACB");
        mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos p/ aprova\u00e7\u00e3o"));
        mostCurrent._acb.setActionWidth(Common.DipToCurrent(58));
        // Only the home action is added here, with starter._id_action_home, which _acb_itemclicked
        // maps to closing the activity.
        mostCurrent._acb.AddHomeAction(starter._id_action_home, mostCurrent._homeicon.getObject());
        mostCurrent._acb.setBackground(utils._abcolor(mostCurrent.activityBA, mostCurrent._acb).getObject());
        // The bar is added to the activity before the list, so its height is known when
        // _carregagrid positions the scroll view.
        mostCurrent._activity.AddView(mostCurrent._acb.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(60));
        return "";
    }

    /**
     * Rebuilds the order list: it queries all of pedido_aprovacao and, for each row, builds a
     * white panel of labels tagged with the order id, stacked inside one inner panel of the 2D
     * scroll view. The scroll view is then added below the action bar.
     */
    public static String _carregagrid() throws Exception {
        TypefaceWrapper _fa = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
        // An earlier list is removed first, so repeated calls from create, resume, approve and
        // deny never stack two lists.
        if (mostCurrent._sv.IsInitialized()) {
            mostCurrent._sv.RemoveView();
        }
        // The scroll view is sized to the full screen; its inner panel height is set after the
        // loop, once the row count is known.
        mostCurrent._sv.Initialize(mostCurrent.activityBA, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA), "SV");
        PanelWrapper _panelt2d = new PanelWrapper();
        // The progress dialog cannot be cancelled by the user; it is hidden only after the loop
        // finishes.
        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Por favor aguarde"), false);
        // The query adds three computed columns: the local order date as dd/mm/yyyy, and
        // motivoStatus and status with nulls turned into empty text, so the string compares below
        // never see null.
        mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery("SELECT *, strftime('%d/%m/%Y',dataPedidoLocal) as dataemissao, ifnull(motivoStatus,'') st, ifnull(status,'') Status FROM pedido_aprovacao"));
        // Height of one order panel, recalculated for every row
        int _rowheight = Common.DipToCurrent(5);
        _panelt2d.Initialize(mostCurrent.activityBA, "svPanel");
        _panelt2d.setColor(Colors.White);
        // The container panel starts 80 dip high and is resized after the loop.
        mostCurrent._sv.getPanel().AddView(_panelt2d.getObject(), 1, 1,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(80));
        // The title shows the row count, for example "3 Pedidos"; with no rows it shows "0
        // Pedidos" and the loop below does not run.
        mostCurrent._acb.setTitle(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._vcursor.getRowCount()) + " Pedidos"));
        final int limit = mostCurrent._vcursor.getRowCount() - 1;
        int _i1;
        for (_i1 = 0; _i1 <= limit; _i1++) {
            mostCurrent._vcursor.setPosition(_i1);
            PanelWrapper _panelt2d_item = new PanelWrapper();
            _panelt2d_item.Initialize(mostCurrent.activityBA, "svPanelItem");
            // The panel tag holds the order id from column 0. _svpanelitem_click reads it back,
            // and _mostra_item uses it to find this panel.
            _panelt2d_item.setTag(mostCurrent._vcursor.GetString2(0));
            _panelt2d_item.setColor(Colors.White);

            LabelWrapper _custlabel = new LabelWrapper();
            _custlabel.Initialize(mostCurrent.activityBA, "");
            _custlabel.setText(BA.ObjectToCharSequence("Pedido: " + mostCurrent._vcursor.GetString2(0)));
            // The tag copies the visible text. _mostra_item copies only tagged labels into the
            // overlay, so the order label and the client label below appear there, while the date
            // label, created by re-initializing the same wrapper, has no tag.
            _custlabel.setTag("Pedido: " + mostCurrent._vcursor.GetString2(0));
            _panelt2d_item.AddView(_custlabel.getObject(), Common.DipToCurrent(3), 0,
                    Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _custlabel.Initialize(mostCurrent.activityBA, "");
            _custlabel.setText(BA.ObjectToCharSequence("Emiss\u00e3o: " + mostCurrent._vcursor.GetString("dataemissao")));
            _panelt2d_item.AddView(_custlabel.getObject(), Common.PerXToCurrent(45.0F, mostCurrent.activityBA), 0,
                    Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(25));

            LabelWrapper _l = new LabelWrapper();
            _l.Initialize(mostCurrent.activityBA, "");
            _l.setTypeface(_fa.getObject());
            // The status column picks the icon and its color: N and L each get their own, and any
            // other value, including empty, gets the light gray one.
            if (mostCurrent._vcursor.GetString("Status").equals("N")) {
                _l.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61527))));
                _l.setTextColor(Colors.RGB(187, 39, 28));
            } else if (mostCurrent._vcursor.GetString("Status").equals("L")) {
                _l.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61528))));
                _l.setTextColor(Colors.RGB(0, 139, 80));
            } else {
                _l.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61708))));
                _l.setTextColor(Colors.LightGray);
            }
            _l.setTextSize(30.0F);
            _panelt2d_item.AddView(_l.getObject(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(40), 0,
                    Common.DipToCurrent(30), Common.DipToCurrent(30));

            int _itop = Common.DipToCurrent(25);
            LabelWrapper _l1 = new LabelWrapper();
            _l1.Initialize(mostCurrent.activityBA, "");
            _l1.setText(BA.ObjectToCharSequence("Cliente: " + mostCurrent._vcursor.GetString2(3)));
            // The client label carries the second tag that _mostra_item shows in the overlay
            // header.
            _l1.setTag("Cliente: " + mostCurrent._vcursor.GetString2(3));
            _l1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            _panelt2d_item.AddView(_l1.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
            _itop += Common.DipToCurrent(25);

            LabelWrapper _lcidade = new LabelWrapper();
            _lcidade.Initialize(mostCurrent.activityBA, "");
            _lcidade.setText(BA.ObjectToCharSequence("Cidade: " + mostCurrent._vcursor.GetString2(5)));
            _panelt2d_item.AddView(_lcidade.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(25);

            LabelWrapper _lvendedor = new LabelWrapper();
            _lvendedor.Initialize(mostCurrent.activityBA, "");
            _lvendedor.setText(BA.ObjectToCharSequence("Vendedor: " + mostCurrent._vcursor.GetString2(8)));
            _panelt2d_item.AddView(_lvendedor.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(25);

            LabelWrapper _lcondicao = new LabelWrapper();
            _lcondicao.Initialize(mostCurrent.activityBA, "");
            _lcondicao.setText(BA.ObjectToCharSequence("Condi\u00e7\u00e3o Pagto: " + mostCurrent._vcursor.GetString2(9)
                    + "-" + mostCurrent._vcursor.GetString2(10)));
            _panelt2d_item.AddView(_lcondicao.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(25);

            LabelWrapper _lmotivo = new LabelWrapper();
            _lmotivo.Initialize(mostCurrent.activityBA, "");
            _lmotivo.setText(BA.ObjectToCharSequence("Motivo: " + mostCurrent._vcursor.GetString("st")));
            // Reasons containing "Bonifica" get a color of their own; all others use the shared
            // starter._dcolor.
            if (mostCurrent._vcursor.GetString("st").contains("Bonifica")) {
                _lmotivo.setTextColor(-40704);
            } else {
                _lmotivo.setTextColor(starter._dcolor);
            }
            _panelt2d_item.AddView(_lmotivo.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(25);

            LabelWrapper _ljustificativa = new LabelWrapper();
            _ljustificativa.Initialize(mostCurrent.activityBA, "");
            _ljustificativa.setText(BA.ObjectToCharSequence("Justificativa: " + mostCurrent._vcursor.GetString("justificativa")));
            _panelt2d_item.AddView(_ljustificativa.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
            _itop += Common.DipToCurrent(50);

            mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    starter._vsql.ExecQuery2("SELECT * FROM pedido_aprovacao_item WHERE pedidoLocal = ?",
                            new String[]{mostCurrent._vcursor.GetString2(0)}));

            // The difference is order value (column 11) minus base value (column 12). Example:
            // order 90.00 and base 100.00 give −10.00, and the percentage 100 − 90 × 100 / 100 =
            // 10.00%.
            double _desctovlr = mostCurrent._vcursor.GetDouble2(11) - mostCurrent._vcursor.GetDouble2(12);
            double _base = mostCurrent._vcursor.GetDouble2(12);
            double _vlrpedido = mostCurrent._vcursor.GetDouble2(11);

            LabelWrapper _lx = new LabelWrapper();
            _lx.Initialize(mostCurrent.activityBA, "");
            _lx.setText(BA.ObjectToCharSequence("Vlr Pedido: " + Common.NumberFormat2(_vlrpedido, 1, 2, 2, false)));
            _lx.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            _panelt2d_item.AddView(_lx.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(25));

            LabelWrapper _ldiferenca = new LabelWrapper();
            _ldiferenca.Initialize(mostCurrent.activityBA, "");
            _ldiferenca.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            // A negative difference is shown in red and any other in green; the text is built the
            // same way in both cases.
            if (_desctovlr < 0.0) {
                _ldiferenca.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_desctovlr, 1, 2, 2, false) + " ("
                        + Common.NumberFormat2(100.0 - _vlrpedido * 100.0 / _base, 1, 2, 2, false) + "%)"));
                _ldiferenca.setTextColor(Colors.RGB(187, 39, 28));
            } else {
                _ldiferenca.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_desctovlr, 1, 2, 2, false) + " ("
                        + Common.NumberFormat2(100.0 - _vlrpedido * 100.0 / _base, 1, 2, 2, false) + "%)"));
                _ldiferenca.setTextColor(Colors.RGB(0, 139, 80));
            }
            // The formatted order value is stored by order id, with two decimals and no grouping,
            // for the overlay's total line.
            mostCurrent._mapvalor.Put(mostCurrent._vcursor.GetString2(0), Common.NumberFormat2(_vlrpedido, 1, 2, 2, false));
            _panelt2d_item.AddView(_ldiferenca.getObject(), Common.PerXToCurrent(65.0F, mostCurrent.activityBA), _itop,
                    Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(30);

            LabelWrapper _lsep = new LabelWrapper();
            _lsep.Initialize(mostCurrent.activityBA, "");
            _lsep.setColor(Colors.RGB(55, 78, 128));
            _panelt2d_item.AddView(_lsep.getObject(), 0, _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2));
            // Row height is the final label offset plus 10 dip. Tracing the offsets gives 25 +
            // 25×5 + 50 + 30 = 230 dip, so a row is about 240 dip.
            _rowheight = Common.DipToCurrent(10) + _itop;
            // Each item panel sits at 2 dip plus its row index times the row height, and is 2 dip
            // shorter than the row, which leaves a gap. With 240 dip rows, the third order starts
            // at 482 dip.
            _panelt2d.AddView(_panelt2d_item.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(2) + _rowheight * _i1,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(10),
                    _rowheight - Common.DipToCurrent(2));
        }
        // The dialog is hidden only after all rows are built, whether or not there were any.
        Common.ProgressDialogHide();
        // After the loop _i1 equals the row count, so the height covers one row more than exists:
        // 3 orders give 4 × the row height. With no rows it stays at the starting 5 dip.
        int _totalheight = _rowheight * (_i1 + 1);
        _panelt2d.setHeight(Common.DipToCurrent(200) + _totalheight);
        mostCurrent._sv.getPanel().setHeight(_totalheight + Common.DipToCurrent(200));
        // The scroll view starts under the action bar and reaches 2 dip past the screen's lower
        // edge.
        mostCurrent._activity.AddView(mostCurrent._sv.getObject(), Common.DipToCurrent(0), mostCurrent._acb.getHeight(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._acb.getHeight() + Common.DipToCurrent(2));
        return "";
    }

    /**
     * Has no body; the deny flow receives the dialog result through WaitFor in
     * ResumableSub_bntNega_click.
     */
    public static void _dialog_result(int _result) throws Exception {
    }

    /**
     * Runs on the globals event before activity_create, and gives each instance new, uninitialized
     * wrappers. Resetting _vpedidoatual here also clears the static selection left by an earlier
     * instance.
     */
    public static String _globals() throws Exception {
        mostCurrent._acb = new ActionBarWrapper();
        mostCurrent._homeicon = new BitmapDrawable();
        mostCurrent._consultaicon = new BitmapDrawable();
        mostCurrent._vcursor = new SQL.CursorWrapper();
        mostCurrent._vcursoritem = new SQL.CursorWrapper();
        mostCurrent._sv = new ScrollView2DWrapper();
        mostCurrent._vpanelmostra = new ScrollViewWrapper();
        _vpedidoatual = "";
        mostCurrent._xui = new B4XViewWrapper.XUI();
        mostCurrent._mapvalor = new Map();
        return "";
    }

    /**
     * Builds the detail overlay for one order: it copies the tagged header labels of the matching
     * list panel, adds one block per item from pedido_aprovacao_item, then a bonus total, the
     * stored order total and the two buttons. Each view is placed at the running offset _itop.
     */
    public static String _mostra_item(String _pedido) throws Exception {
        // A previous overlay is removed so only one detail view is on screen at a time.
        if (mostCurrent._vpanelmostra.IsInitialized()) {
            mostCurrent._vpanelmostra.RemoveView();
        }
        // The inner panel starts 1000 dip high and is resized at the end to the real content
        // height.
        mostCurrent._vpanelmostra.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        int _itop = Common.DipToCurrent(3);

        // Copy the tagged header labels of the selected order panel
        BA.IterableList group = mostCurrent._sv.getPanel();
        final int groupLen = group.getSize();
        for (int index = 0; index < groupLen; index++) {
            PanelWrapper _panelt2d = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) group.Get(index));
            final int itemLen = _panelt2d.getSize();
            for (int itemIndex = 0; itemIndex < itemLen; itemIndex++) {
                PanelWrapper _panelt2d_item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _panelt2d.Get(itemIndex));
                // Only the item panel whose tag equals the requested order id contributes header
                // labels; every other panel is skipped.
                if (_pedido.equals(BA.ObjectToString(_panelt2d_item.getTag()))) {
                    final int labelLen = _panelt2d_item.getSize();
                    for (int labelIndex = 0; labelIndex < labelLen; labelIndex++) {
                        LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panelt2d_item.Get(labelIndex));
                        // Untagged labels are skipped. Each copied tag is shown in bold and moves
                        // the offset down 25 dip, so the two tagged labels of a list row take 50
                        // dip.
                        if (_l.getTag() != null) {
                            LabelWrapper _l1 = new LabelWrapper();
                            _l1.Initialize(mostCurrent.activityBA, "");
                            _l1.setText(BA.ObjectToCharSequence(_l.getTag()));
                            _l1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                            mostCurrent._vpanelmostra.getPanel().AddView(_l1.getObject(), Common.DipToCurrent(3), _itop,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
                            _itop += Common.DipToCurrent(25);
                        }
                    }
                }
            }
        }

        LabelWrapper _lsep = new LabelWrapper();
        _lsep.Initialize(mostCurrent.activityBA, "");
        _lsep.setColor(Colors.RGB(55, 78, 128));
        mostCurrent._vpanelmostra.getPanel().AddView(_lsep.getObject(), 0, _itop,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2));
        _itop += Common.DipToCurrent(10);

        // The column order of this query is what _bntaprova_click relies on: index 2 is the typed
        // price and index 3 the base price. Status and observacao are read by name, with a null
        // observacao turned into empty text.
        mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery2("SELECT trim(produto) || '-' || trim(nome) 'Produto',  quantidadeKG 'Quantidade', preco 'Pre\u00e7o Dig.', precoBase 'Pre\u00e7o Base', desconto 'Diferen\u00e7a', ifnull(strftime('%d/%m/%Y',prazoVencimento),'') 'Vencimento', status, IFNULL(observacao,'') observacao, tipo  FROM pedido_aprovacao_item i WHERE pedidoLocal = ?",
                        new String[]{_pedido}));
        double _bonificacao = 0.0;
        final int limit = mostCurrent._vcursoritem.getRowCount() - 1;
        for (int _i1 = 0; _i1 <= limit; _i1++) {
            mostCurrent._vcursoritem.setPosition(_i1);
            LabelWrapper _l1 = new LabelWrapper();
            _l1.Initialize(mostCurrent.activityBA, "");
            _l1.setText(BA.ObjectToCharSequence("Produto: " + mostCurrent._vcursoritem.GetString2(0)));
            _l1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            mostCurrent._vpanelmostra.getPanel().AddView(_l1.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
            _itop += Common.DipToCurrent(40);

            LabelWrapper _licon = new LabelWrapper();
            _licon.Initialize(mostCurrent.activityBA, "");
            _licon.setTypeface(TypefaceWrapper.getFONTAWESOME());
            _licon.setTextSize(25.0F);
            // Items of type B count as bonus. Their quantity times typed price is added to the
            // total, so 2 units at 5.50 add 11.00; other types only get a different icon and
            // color.
            if (mostCurrent._vcursoritem.GetString("tipo").equals("B")) {
                _licon.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61547))));
                _licon.setTextColor(-1635059);
                _bonificacao += mostCurrent._vcursoritem.GetDouble2(1) * mostCurrent._vcursoritem.GetDouble2(2);
            } else {
                _licon.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61874))));
                _licon.setTextColor(-23296);
            }
            mostCurrent._vpanelmostra.getPanel().AddView(_licon.getObject(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));

            LabelWrapper _l = new LabelWrapper();
            _l.Initialize(mostCurrent.activityBA, "");
            _l.setText(BA.ObjectToCharSequence("Quantidade: " + mostCurrent._vcursoritem.GetString2(1)));
            mostCurrent._vpanelmostra.getPanel().AddView(_l.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));

            LabelWrapper _lvencimento = new LabelWrapper();
            _lvencimento.Initialize(mostCurrent.activityBA, "");
            _lvencimento.setText(BA.ObjectToCharSequence("Vencimento: " + mostCurrent._vcursoritem.GetString("Vencimento")));
            mostCurrent._vpanelmostra.getPanel().AddView(_lvencimento.getObject(),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(25);

            LabelWrapper _lx = new LabelWrapper();
            _lx.Initialize(mostCurrent.activityBA, "");
            _lx.setText(BA.ObjectToCharSequence("Pre\u00e7o Base: "
                    + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2(3)), 1, 2, 2, false)));
            mostCurrent._vpanelmostra.getPanel().AddView(_lx.getObject(), Common.DipToCurrent(3), _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));

            LabelWrapper _labx = new LabelWrapper();
            _labx.Initialize(mostCurrent.activityBA, "");
            _labx.setText(BA.ObjectToCharSequence("Pre\u00e7o Dig.: "
                    + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2(2)), 1, 2, 2, false)));
            // The typed price is red only when it is below the base price and the item is not
            // already A; every other case is green.
            if (Double.parseDouble(mostCurrent._vcursoritem.GetString2(2)) < Double.parseDouble(mostCurrent._vcursoritem.GetString2(3))
                    && !mostCurrent._vcursoritem.GetString("status").equals("A")) {
                _labx.setTextColor(Colors.RGB(187, 39, 28));
            } else {
                _labx.setTextColor(Colors.RGB(0, 139, 80));
            }
            mostCurrent._vpanelmostra.getPanel().AddView(_labx.getObject(),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), _itop,
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), Common.DipToCurrent(25));

            LabelWrapper _ldesconto = new LabelWrapper();
            _ldesconto.Initialize(mostCurrent.activityBA, "");
            _ldesconto.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(mostCurrent._vcursoritem.GetDouble2(4)
                    .doubleValue(), 2)) + "%"));
            // The same rule for the difference column: a negative value on an item not marked A is
            // red. The value is rounded to two decimals and followed by a percent sign.
            if (mostCurrent._vcursoritem.GetDouble2(4) < 0.0 && !mostCurrent._vcursoritem.GetString("status").equals("A")) {
                _ldesconto.setTextColor(Colors.RGB(187, 39, 28));
            } else {
                _ldesconto.setTextColor(Colors.RGB(0, 139, 80));
            }
            _ldesconto.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            mostCurrent._vpanelmostra.getPanel().AddView(_ldesconto.getObject(),
                    Common.PerXToCurrent(80.0F, mostCurrent.activityBA), _itop,
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _itop += Common.DipToCurrent(30);

            // A note is shown only when it is not empty, and it adds 45 dip to the block.
            if (!mostCurrent._vcursoritem.GetString("observacao").equals("")) {
                LabelWrapper _lobs = new LabelWrapper();
                _lobs.Initialize(mostCurrent.activityBA, "");
                _lobs.setText(BA.ObjectToCharSequence("Observa\u00e7\u00e3o: " + mostCurrent._vcursoritem.GetString("observacao")));
                mostCurrent._vpanelmostra.getPanel().AddView(_lobs.getObject(), Common.DipToCurrent(3), _itop,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
                _itop += Common.DipToCurrent(45);
            }

            LabelWrapper _litemsep = new LabelWrapper();
            _litemsep.Initialize(mostCurrent.activityBA, "");
            _litemsep.setColor(Colors.RGB(55, 78, 128));
            mostCurrent._vpanelmostra.getPanel().AddView(_litemsep.getObject(), 0, _itop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2));
            _itop += Common.DipToCurrent(10);
        }

        // The bonus total is rounded to two decimals; it is 0 when the order has no type B items.
        LabelWrapper _lbonificacao = new LabelWrapper();
        _lbonificacao.Initialize(mostCurrent.activityBA, "");
        _lbonificacao.setText(BA.ObjectToCharSequence("Valor Bonifica\u00e7\u00e3o: " + BA.NumberToString(Common.Round2(_bonificacao, 2))));
        _lbonificacao.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._vpanelmostra.getPanel().AddView(_lbonificacao.getObject(), Common.DipToCurrent(3), _itop,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
        _itop += Common.DipToCurrent(40);

        LabelWrapper _ltotal = new LabelWrapper();
        _ltotal.Initialize(mostCurrent.activityBA, "");
        // The total comes from _mapvalor as formatted in _carregagrid. An order id missing from
        // the map shows empty text.
        _ltotal.setText(BA.ObjectToCharSequence("Total Pedido: " + BA.ObjectToString(mostCurrent._mapvalor.GetDefault(_pedido, ""))));
        _ltotal.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._vpanelmostra.getPanel().AddView(_ltotal.getObject(), Common.DipToCurrent(3), _itop,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
        _itop += Common.DipToCurrent(40);

        ButtonWrapper _btnnega = new ButtonWrapper();
        // The event prefixes bntNega and bntAprova make clicks call _bntnega_click and
        // _bntaprova_click, which both act on _vpedidoatual.
        _btnnega.Initialize(mostCurrent.activityBA, "bntNega");
        _btnnega.setText(BA.ObjectToCharSequence("NEGAR"));
        _btnnega.setColor(Colors.RGB(187, 39, 28));
        _btnnega.setTextColor(Colors.White);
        mostCurrent._vpanelmostra.getPanel().AddView(_btnnega.getObject(), Common.DipToCurrent(3), _itop,
                Common.DipToCurrent(120), Common.DipToCurrent(45));

        ButtonWrapper _btn = new ButtonWrapper();
        // The approve button is right aligned, 122 dip from the right edge, and sits on the same
        // line as the deny button.
        _btn.Initialize(mostCurrent.activityBA, "bntAprova");
        _btn.setText(BA.ObjectToCharSequence("APROVAR"));
        _btn.setColor(Colors.RGB(0, 139, 80));
        _btn.setTextColor(Colors.White);
        mostCurrent._vpanelmostra.getPanel().AddView(_btn.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(122), _itop,
                Common.DipToCurrent(120), Common.DipToCurrent(45));
        _btn.setTextColor(Colors.White);

        _itop += Common.DipToCurrent(30);
        mostCurrent._vpanelmostra.setColor(Colors.White);
        mostCurrent._vpanelmostra.getPanel().setColor(Colors.White);
        // The final height adds 100 dip below the last offset, so the buttons can be scrolled
        // fully into view.
        mostCurrent._vpanelmostra.getPanel().setHeight(_itop + Common.DipToCurrent(100));
        // The overlay is added under the action bar and covers the list, which stays underneath
        // until the overlay is removed.
        mostCurrent._activity.AddView(mostCurrent._vpanelmostra.getObject(), 0, mostCurrent._acb.getHeight(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Click handler for every list panel. The sender is the tapped item panel, and its tag is the
     * order id set in _carregagrid.
     */
    public static String _svpanelitem_click() throws Exception {
        PanelWrapper _panelt2d_item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA));
        // The id is stored before the overlay is built, so the approve and deny buttons in it act
        // on this order.
        _vpedidoatual = BA.ObjectToString(_panelt2d_item.getTag());
        _mostra_item(BA.ObjectToString(_panelt2d_item.getTag()));
        return "";
    }

    /**
     * Shows a modal dialog with a two-column table of supplier and balance from the verba rows of
     * type 1, with the balance formatted by swapping the decimal and grouping separators.
     */
    public static String _ver_saldo() throws Exception {
        table _ta = new table();
        InputDialog.CustomDialog _tab = new InputDialog.CustomDialog();
        PanelWrapper _panel = new PanelWrapper();
        String[] _hdr = null;
        String[] _hdrtypes = null;
        String[] _values = null;
        int _i = 0;
        int _j = 0;
        _panel.Initialize(mostCurrent.activityBA, "");
        // The table is added into a plain panel that is wrapped as an activity, and that panel is
        // then placed in the custom dialog.
        _ta._initialize(mostCurrent.activityBA, getObject(), "vTable", 2);
        _ta._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) _panel.getObject()), Common.DipToCurrent(0), 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20), Common.DipToCurrent(500));
        _ta._rowheight = Common.DipToCurrent(35);
        _hdr = new String[2];
        Arrays.fill(_hdr, "");
        _hdrtypes = new String[2];
        Arrays.fill(_hdrtypes, "");
        // The column aliases give the header names, though the loop below then overwrites them
        // with the same fixed text.
        SQL.CursorWrapper _cc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery("SELECT fornecedor 'Fornecedor', saldo 'Saldo' FROM verba WHERE tipo=1"));
        // The loop sets column types first; then the first column is set to E and the balance
        // column keeps D.
        for (_i = 0; _i <= 1; _i++) {
            _hdr[_i] = _cc.GetColumnName(_i);
            _hdrtypes[_i] = "D";
        }
        _hdrtypes[0] = "E";
        _hdr[0] = "Fornecedor";
        _hdr[1] = "Saldo";
        _ta._headercolor = starter._dcolor;
        _ta._headerfontcolor = Colors.White;
        _ta._setheader(_hdr, _hdrtypes);
        // Widths are half and a quarter of the screen width, leaving room for the dialog's 5% left
        // offset.
        _ta._setcolumnswidths(new int[]{Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA)});
        final int limit = _cc.getRowCount() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cc.setPosition(_i);
            _values = new String[2];
            Arrays.fill(_values, "");
            _values[0] = _cc.GetString2(0);
            // With grouping on, a value rendered as 1,234.50 has its dots turned into p, its
            // commas into dots, and then p into commas, giving 1.234,50; p is only a placeholder.
            for (_j = 1; _j <= 1; _j++) {
                // Swap decimal and grouping separators
                _values[_j] = Common.NumberFormat2(_cc.GetDouble2(_j), 1, 2, 2, true).replace(".", "p").replace(",", ".")
                        .replace("p", ",");
            }
            _ta._addrow(_values);
        }
        _tab.AddView(_panel.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.DipToCurrent(10),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1000));
        // The dialog has only an OK button, and its result is not used.
        _tab.Show("Consulta verba por fornecedor", "OK", "", "", mostCurrent.activityBA, (Bitmap) Common.Null);
        return "";
    }

    /**
     * Has no body; process-level initialization goes through initializeProcessGlobals.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Posted by onResume to raise activity_resume on a later pass of the message loop. It holds
     * the activity weakly, so a pending message does not keep a closed instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            consultaaprovacao current = consultaaprovacao.mostCurrent;
            // The event is raised only if the activity it was posted for is still current, so a
            // message from a replaced instance does nothing.
            if (current != null && current == activity.get()) {
                consultaaprovacao.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (consultaaprovacao) Resume **");
                // The check is repeated after logging, matching the pattern in afterFirstLayout
                // before resume is raised.
                if (current != consultaaprovacao.mostCurrent) {
                    return;
                }
                consultaaprovacao.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Runs activity_keypress either posted, for back on newer Android, or inline from onKeyDown.
     * The posted form keeps the key code in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns whether the key counts as handled. A null result from the handler counts as
         * handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) consultaaprovacao.processBA.raiseEvent2(consultaaprovacao.this._activity, false,
                    "activity_keypress", false, keyCode);
            // An explicit false for back (key code 4) finishes the activity itself and reports the
            // key as handled; a false for any other key lets Android handle it.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    consultaaprovacao.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Turns a native menu click into the "<eventName>_click" event, with the item title as sender,
     * and always consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // raiseEventFromUI queues the event rather than calling the handler inside the menu
            // callback.
            consultaaprovacao.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once for the
     * current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Posts left over from an earlier check stop here once the flag is set, so
            // afterFirstLayout is not called twice.
            if (consultaaprovacao.afterFirstLayout) {
                return;
            }
            if (consultaaprovacao.mostCurrent == null) {
                return;
            }
            // A width of 0 means Android has not laid the view out yet, so the check is posted
            // again.
            if (consultaaprovacao.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the root layout's params to the measured pixel size before the create event
            // runs.
            consultaaprovacao.mostCurrent.layout.getLayoutParams().height = consultaaprovacao.mostCurrent.layout.getHeight();
            consultaaprovacao.mostCurrent.layout.getLayoutParams().width = consultaaprovacao.mostCurrent.layout.getWidth();
            consultaaprovacao.afterFirstLayout = true;
            consultaaprovacao.mostCurrent.afterFirstLayout();
        }
    }
}
