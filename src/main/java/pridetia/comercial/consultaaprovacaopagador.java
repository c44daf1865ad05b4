/*
 * Shows the orders waiting for approval that are stored in the local table pedido_aprovacao. The
 * user can open one order with its items and budget balances, then approve or deny it, and the
 * result is written back to that table. Android lifecycle callbacks are passed to the B4A runtime
 * object processBA, which raises the lower-case static handlers such as _activity_create,
 * _svpanelitem_click and _bntaprova_click by event name. Those handlers share state through static
 * fields and through mostCurrent, the instance in front: tapping a card stores its order number
 * and motive, and _mostra_item then loads the item and balance cursors and the payer radios that
 * the approve path reads. _vpainelcarreg records whether the grid ("P") or an order detail ("I")
 * was built last, which decides which balance screen the action-bar button opens. A completed
 * approve or deny rebuilds the grid from the database.
 */
package pridetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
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

public class consultaaprovacaopagador extends Activity implements B4AActivity {
    /**
     * Payer code of the payer radio last checked, or of the first balance row when a detail opens;
     * _bntaprova_click writes it to the pagador column.
     */
    public static String _vaprovadoratual = "";
    /**
     * Motive text of the open order, taken from the second part of its card tag; a motive
     * containing "Bonifica" makes approval require at least one balance row.
     */
    public static String _vmotivoatual = "";
    /**
     * Option number of the selected payer radio; _bntaprova_click checks only the balance rows
     * whose opcao column equals it. _globals and _mostra_item reset it to 1.
     */
    public static int _vopcaoatual;
    /**
     * "P" after _carregagrid and "I" after _mostra_item; _acb_itemclicked opens _ver_saldo for "I"
     * and _ver_saldo_geral for anything else.
     */
    public static String _vpainelcarreg = "";
    /**
     * Local order number of the open detail, parsed from the tapped card's tag and inserted into
     * each query about that order.
     */
    public static int _vpedidoatual;
    /**
     * Set by _mostra_item to whether verba.sql returned any row for the open order; false blocks
     * approval of motives containing "Bonifica".
     */
    public static boolean _vpossuisaldoverba;
    /**
     * Set once WaitForLayout has seen a measured layout, so later polls return early; onCreate
     * clears it for each new instance.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause logs and raises activity_pause but keeps the activity counted as running
     * and keeps mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create in this process; passed as the FirstTime argument and
     * used to raise SHELL only once in shell mode.
     */
    static boolean isFirst = true;
    /**
     * Instance currently in front; the static event handlers reach every view and cursor through
     * it. Set in onCreate and onResume, cleared in onPause unless dontPause is set.
     */
    public static consultaaprovacaopagador mostCurrent;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so a
     * single instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime object created by the first onCreate and reused by later instances; it
     * looks up and raises the event subs of this class.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    /**
     * Wrapper of this activity used as event sender; null until afterFirstLayout, which lets
     * onPause skip an instance that never finished its layout.
     */
    ActivityWrapper _activity;
    /**
     * Per-instance runtime object bound to layout; created in afterFirstLayout, so onResume posts
     * a resume message only once it exists.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Menu items collected through addMenuItem before the options menu is built; null until the
     * first item is added.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answer to whether an activity_keypress sub exists, looked up on the first key press;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ActionBarWrapper _acb = null;
    public BitmapDrawable _homeicon = null;
    public BitmapDrawable _consultaicon = null;
    /**
     * Rows of pedido_aprovacao shown in the grid, one card per row in cursor order.
     */
    public SQL.CursorWrapper _vcursor = null;
    /**
     * Reassigned for each card in _carregagrid, then to the verba_item.sql result in _mostra_item;
     * _carrega_bolinha moves it to the row stored in each icon label's tag, so it must still hold
     * the item rows when a radio changes.
     */
    public SQL.CursorWrapper _vcursoritem = null;
    /**
     * Two-way scroll view holding the grid; its inner panel holds one panel whose children are the
     * order cards that _mostra_item searches by tag.
     */
    public ScrollView2DWrapper _sv = null;
    /**
     * Vertical scroll view holding one order's detail; it is added on top of the grid, and the
     * back key removes it.
     */
    public ScrollViewWrapper _vpanelmostra = null;
    public table _vtable = null;
    /**
     * Balance rows: the verba.sql result after _mostra_item or _ver_saldo, or the
     * verba_pagador_fornecedor rows after _ver_saldo_geral. _bntaprova_click and both spinner
     * handlers read whichever was loaded last.
     */
    public SQL.CursorWrapper _vcursorsaldo = null;
    /**
     * Maps each opcao value to a payer name; the balance spinner's index is used as a key position
     * into it.
     */
    public Map _vmappagador = null;
    /**
     * Maps each opcao value to the payer code and name joined by "-".
     */
    public Map _vmappagadoridx = null;
    /**
     * Full-screen overlay built by the balance screens; it sits above the detail panel, so the
     * back key removes it first.
     */
    public PanelWrapper _vpanelsaldo = null;
    public EditTextWrapper _veditjustific = null;
    public SpinnerWrapper _vspopcao = null;
    public SpinnerWrapper _vspopcaogeral = null;
    public TypefaceWrapper _mytypeface = null;
    public CompoundButtonWrapper.RadioButtonWrapper _vradiopagador = null;
    /**
     * Item icon labels of the open detail, in item order; each label's tag is its item's row
     * position in _vcursoritem.
     */
    public List _vlistlabels = null;
    public encoding _encoding = null;
    public esc_pos _esc_pos = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public digitacaopedido _digitacaopedido = null;
    public consulta_fila_impressao _consulta_fila_impressao = null;
    public consultaacompanhamento _consultaacompanhamento = null;
    public consultaaprovacao _consultaaprovacao = null;
    public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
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

    /**
     * Runs for each new instance: creates processBA on first use or finishes a stale instance,
     * installs an empty layout, and defers the event code until the layout has a measured size.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads this class's event subs;
        // later instances reuse it and finish the one that paused without finishing.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pridetia.comercial",
                    "pridetia.comercial.consultaaprovacaopagador")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = consultaaprovacaopagador.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (consultaaprovacaopagador).");
                    activity.finish();
                }
            }
        }
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous instance's activityBA; afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so the layout poll runs again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is handed to the starter-service helper and, when the call returns true,
        // also posted here to poll after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Called once the layout has a size; builds the per-instance runtime and raises Globals,
     * activity_create and activity_resume in that order, stopping if another instance became
     * current meanwhile.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one before the layout was measured.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, consultaaprovacaopagador.processBA, "pridetia.comercial",
                "pridetia.comercial.consultaaprovacaopagador");
        consultaaprovacaopagador.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: announces the new instance to the runtime and rebinds the activity
        // wrapper to the new activityBA.
        if (BA.isShellModeRuntimeCheck(consultaaprovacaopagador.processBA)) {
            if (isFirst) {
                consultaaprovacaopagador.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = consultaaprovacaopagador.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.consultaaprovacaopagador", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then this instance's Globals run before activity_create, so _globals
        // has built fresh wrappers before _activity_create initializes them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (consultaaprovacaopagador) Create ")
                .append(isFirst ? "(first time)" : "").append(" **").toString());
        consultaaprovacaopagador.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create so later instances get FirstTime false.
        isFirst = false;
        // activity_create runs handler code that can start another activity; resume is raised only
        // while this instance is still current.
        if (this != mostCurrent) {
            return;
        }
        consultaaprovacaopagador.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacaopagador) Resume **");
        consultaaprovacaopagador.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection,
        // letting items added during create be shown.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items to add when the options menu is built; the list is created on first use.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Builds the menu from menuItems unless a hook handles it; returns false when no item was ever
     * added, so no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested for items flagged
                        // addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime's culture; the listener raises that
            // name plus _click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * The action-bar home item raises activity_actionbarhomeclick and is consumed; other items go
     * to the platform.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hooks may edit the menu; returning true keeps it shown.
     */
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
        // Raised only when the sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class token passed to the table helper in _ver_saldo and _ver_saldo_geral.
     */
    public static Class<?> getObject() {
        return consultaaprovacaopagador.class;
    }

    /**
     * Offers the key to hooks first, then to activity_keypress; falls back to the platform when no
     * sub exists or the sub leaves a non-back key unhandled.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // 4 is KeyEvent.KEYCODE_BACK; on API 18 and later the back key is consumed here and
            // handled on a later turn of the message loop, leaving any finish to HandleKeyDelayed.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and back on older APIs, are handled at once; runDirectly returns false
            // only when the sub returned false for a non-back key.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        // The activity_keyup result decides; a null result counts as handled.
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
        // Stored so later getIntent calls see the newest intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Raises activity_pause with UserClosed true when the activity is finishing, then marks the
     * process paused and clears mostCurrent unless dontPause is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Skips instances that never reached afterFirstLayout and instances no longer in front.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are closed before pausing.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (consultaaprovacaopagador) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (consultaaprovacaopagador) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused, unfinished instance is remembered so the next onCreate finishes it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the remembered paused instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This instance becomes current again before any event runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA stays null until afterFirstLayout, which raises activity_resume itself; only
        // later resumes post the message.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime routes the result to its waiting caller; hooks get only the two codes, not
        // the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the Globals sub, _globals, which replaces the per-instance wrappers with new
     * uninitialized ones.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises activity_permissionresult once per permission, with true where the grant result
        // is 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Calls main.initializeProcessGlobals through reflection by package name; any failure is
     * rethrown unchecked and stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Action-bar click handler for the "ACB" prefix set in _carregaactionbar. switchObjectToInt
     * gives 0 for the home id, 1 for the consulta id and -1 otherwise, so unknown ids do nothing.
     */
    public static String _acb_itemclicked(int _titleid) throws Exception {
        switch (BA.switchObjectToInt(_titleid, starter._id_action_home, starter._id_action_consulta)) {
            case 0:
                mostCurrent._activity.Finish();
                break;
            case 1:
                // "I" means an order detail is open, so that order's balances are shown; otherwise
                // the general balance list.
                if (_vpainelcarreg.equals("I")) {
                    _ver_saldo();
                } else {
                    _ver_saldo_geral();
                }
                break;
        }
        return "";
    }

    /**
     * Opens the shared database if the starter has not, sets FORM_PEDIDO_CARREGADO to "S" (reset
     * to "N" when the user closes), and builds the action bar before the grid because _carregagrid
     * sets the bar's title and places the grid below the bar's height.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        if (!starter._vsql.IsInitialized()) {
            starter._vsql.Initialize(starter._vpathdb, "Database.db3", false);
        }
        utils._set_parametro(mostCurrent.activityBA, "FORM_PEDIDO_CARREGADO", "S");
        mostCurrent._activity.setColor(Colors.White);
        _carregaactionbar();
        _carregagrid();
        return "";
    }

    /**
     * Back removes the topmost overlay: the balance panel, then the detail panel. It returns false
     * only when neither is showing, which makes HandleKeyDelayed finish the activity. Every other
     * key returns true and is swallowed.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            // RemoveView leaves a wrapper initialized, so the parent is checked as well to know
            // whether the panel is on screen.
            if (mostCurrent._vpanelsaldo.IsInitialized() && mostCurrent._vpanelsaldo.getObject().getParent() != null) {
                mostCurrent._vpanelsaldo.RemoveView();
                return true;
            }
            if (mostCurrent._vpanelmostra.IsInitialized() && mostCurrent._vpanelmostra.getObject().getParent() != null) {
                mostCurrent._vpanelmostra.RemoveView();
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * "N" only when the user closes; a pause that does not finish the activity keeps "S".
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            utils._set_parametro(mostCurrent.activityBA, "FORM_PEDIDO_CARREGADO", "N");
        }
        return "";
    }

    /**
     * Rebuilds the grid on every resume; on first show this follows activity_create, so the grid
     * is built twice, each build removing the previous views first.
     */
    public static String _activity_resume() throws Exception {
        if (!starter._vsql.IsInitialized()) {
            starter._vsql.Initialize(starter._vpathdb, "Database.db3", false);
        }
        _carregagrid();
        return "";
    }

    /**
     * Handler of the APROVAR button added by _mostra_item. Checks run in order and the first
     * failure returns with no change: bonus motive without balance rows, order already released,
     * or a row with aprova "N" for the chosen option. Only then is the order marked, the overlays
     * closed, verba_update.sql applied and the grid rebuilt.
     */
    public static String _bntaprova_click() throws Exception {
        Common.LogImpl("716056323", _vmotivoatual, 0);
        Common.LogImpl("716056324", BA.ObjectToString(_vmotivoatual.contains("Bonifica")), 0);
        // Case-sensitive substring match on "Bonifica"; _vpossuisaldoverba comes from the last
        // _mostra_item.
        if (_vmotivoatual.contains("Bonifica")) {
            Common.LogImpl("716056326", "vPossuiSaldoVerba" + BA.ObjectToString(_vpossuisaldoverba), 0);
            if (!_vpossuisaldoverba) {
                Common.MsgboxAsync(BA.ObjectToCharSequence("Não Há Saldo de Verba para Aprovar este Pedido!"),
                        BA.ObjectToCharSequence("Atenção"), processBA);
                return "";
            }
        }
        // If the status lookup throws, the error is logged and approval goes on.
        try {
            // an order already released is not approved again
            if (starter._vsql.ExecQuerySingleResult("SELECT status FROM pedido_aprovacao where pedidoLocal = '"
                    + BA.NumberToString(_vpedidoatual) + "'").equals("L")) {
                return "";
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("716056339", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        // Scans every balance row of the chosen option; one row with aprova "N" blocks approval.
        // Example: _vopcaoatual 1 with rows (1, S), (1, N), (2, N) gives "N" from the second row.
        // When no row matches, the flag stays "S" and approval proceeds.
        String _vbsaldoverba = "S";
        int _ultimo = mostCurrent._vcursorsaldo.getRowCount() - 1;
        for (int i = 0; i <= _ultimo; i++) {
            mostCurrent._vcursorsaldo.setPosition(i);
            if (mostCurrent._vcursorsaldo.GetInt("opcao") == _vopcaoatual) {
                Common.LogImpl("716056346",
                        utils._getid(mostCurrent.activityBA, mostCurrent._vradiopagador.getText()), 0);
                Common.LogImpl("716056347", BA.NumberToString(mostCurrent._vcursorsaldo.GetInt("opcao")), 0);
                Common.LogImpl("716056348", mostCurrent._vcursorsaldo.GetString("nm_pagador"), 0);
                Common.LogImpl("716056349", mostCurrent._vcursorsaldo.GetString("aprova"), 0);
                if (mostCurrent._vcursorsaldo.GetString("aprova").equals("N")) {
                    _vbsaldoverba = "N";
                }
            }
        }
        if (_vbsaldoverba.equals("N")) {
            Common.MsgboxAsync(BA.ObjectToCharSequence("Você não possui saldo de verba suficiente para aprovar este pedido!."),
                    BA.ObjectToCharSequence("Atenção"), processBA);
            return "";
        }
        // Status "L" and the chosen payer code are written before the budget update; the status
        // check above then stops a second approval of the same order.
        starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao SET status = 'L', pagador = '" + _vaprovadoratual
                + "' where pedidoLocal = '" + BA.NumberToString(_vpedidoatual) + "'");
        // _carregagrid below removes both panels as well.
        if (mostCurrent._vpanelsaldo.IsInitialized()) {
            mostCurrent._vpanelsaldo.RemoveView();
            mostCurrent._vpanelmostra.RemoveView();
        }
        // verba_update.sql is an asset template; String.replace fills every [NUMERO_PEDIDO] with
        // the order number.
        String _vquery = File.ReadString(File.getDirAssets(), "verba_update.sql")
                .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vpedidoatual));
        starter._vsql.ExecNonQuery(_vquery);
        _carregagrid();
        return "";
    }

    /**
     * Starts the deny flow and returns at once; the flow shows a justification dialog and
     * continues in ResumableSub_bntNega_click when the dialog closes.
     */
    public static Common.ResumableSubWrapper _bntnega_click() throws Exception {
        ResumableSub_bntNega_click rsub = new ResumableSub_bntNega_click(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sets each item icon of the open detail to one glyph and color when its item's opcao1 column
     * is "S" and to another otherwise, reading the item row through the position stored in the
     * label's tag.
     */
    public static String _carrega_bolinha(String _status) throws Exception {
        int _ultimo = mostCurrent._vlistlabels.getSize() - 1;
        for (int i = 0; i <= _ultimo; i++) {
            LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) mostCurrent._vlistlabels.Get(i));
            // each label's tag holds its row in vCursorItem
            mostCurrent._vcursoritem.setPosition((int) BA.ObjectToNumber(_l.getTag()));
            // Same character code as the released-order glyph in _carregagrid.
            if (mostCurrent._vcursoritem.GetString("opcao1").equals("S")) {
                _l.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF058))));
                _l.setTextColor(Colors.RGB(0, 139, 80));
            } else {
                _l.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF28D))));
                _l.setTextColor(Colors.RGB(231, 13, 13));
            }
        }
        return "";
    }

    /**
     * Builds the top bar for each create: two icons from assets, event prefix "ACB" so clicks
     * reach _acb_itemclicked, home and consulta actions with ids from starter, a background from
     * utils._abcolor, and placement at the top, full width, 60 dip tall.
     */
    public static String _carregaactionbar() throws Exception {
        mostCurrent._homeicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "Home_48.png").getObject());
        mostCurrent._consultaicon.Initialize(Common.LoadBitmap(File.getDirAssets(), "money-bag-48.png").getObject());
        mostCurrent._acb.Initialize(mostCurrent.activityBA, "ACB");
        // The bar's own title starts empty; _carregagrid replaces it with the order count.
        mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos p/ aprovação"));
        mostCurrent._acb.setActionWidth(Common.DipToCurrent(58));
        mostCurrent._acb.AddHomeAction(starter._id_action_home, mostCurrent._homeicon.getObject());
        mostCurrent._acb.AddAction(starter._id_action_consulta, mostCurrent._consultaicon.getObject());
        mostCurrent._acb.setBackground(utils._abcolor(mostCurrent.activityBA, mostCurrent._acb).getObject());
        mostCurrent._activity.AddView(mostCurrent._acb.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(60));
        return "";
    }

    /**
     * Removes any overlays and the old grid, then reads every row of pedido_aprovacao and lays out
     * one fixed-height card per row in a two-way scroll view below the action bar, with a progress
     * dialog shown meanwhile. Each card's tag and its tagged labels are what _svpanelitem_click
     * and _mostra_item read later.
     */
    public static String _carregagrid() throws Exception {
        mostCurrent._mytypeface = new TypefaceWrapper();
        mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
        // Overlays go first so a rebuild after approve or deny leaves only the grid.
        if (mostCurrent._vpanelsaldo.IsInitialized()) {
            mostCurrent._vpanelsaldo.RemoveView();
        }
        if (mostCurrent._vpanelmostra.IsInitialized()) {
            mostCurrent._vpanelmostra.RemoveView();
        }
        if (mostCurrent._sv.IsInitialized()) {
            mostCurrent._sv.RemoveView();
        }
        // Event prefix "SV"; the scroll view gets screen size here and its final size when added
        // at the end.
        mostCurrent._sv.Initialize(mostCurrent.activityBA, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA), "SV");
        PanelWrapper _vp = new PanelWrapper();
        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Por favor aguarde"), false);
        // Besides the table columns, the query adds dataemissao as day/month/year, st as the
        // motive with null turned into "", and Status with null turned into "", so the string
        // tests below never see null. The numbered columns read later (0, 3, 5, 8 to 12) follow
        // the table's own column order.
        mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery("SELECT *, strftime('%d/%m/%Y',dataPedidoLocal) as dataemissao, ifnull(motivoStatus,'') st, ifnull(status,'') Status FROM pedido_aprovacao"));
        // height of one order card; recomputed for every card
        int _y = Common.DipToCurrent(5);
        _vp.Initialize(mostCurrent.activityBA, "svPanel");
        _vp.setColor(Colors.White);
        mostCurrent._sv.getPanel().AddView(_vp.getObject(), 1, 1,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(80));
        // Title shows the row count, e.g. "3 Pedidos".
        mostCurrent._acb.setTitle(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._vcursor.getRowCount())
                + " Pedidos"));
        int _ultimo = mostCurrent._vcursor.getRowCount() - 1;
        int i;
        for (i = 0; i <= _ultimo; i++) {
            mostCurrent._vcursor.setPosition(i);
            PanelWrapper _vp1 = new PanelWrapper();
            _vp1.Initialize(mostCurrent.activityBA, "svPanelItem");
            // Tag "order_motive", e.g. "1234_Bonificação"; _svpanelitem_click splits it on "_" and
            // _mostra_item finds the card by the "1234_" prefix.
            _vp1.setTag(mostCurrent._vcursor.GetString2(0) + "_" + mostCurrent._vcursor.GetString("motivoStatus"));
            _vp1.setColor(Colors.White);
            LabelWrapper _vlabel = new LabelWrapper();
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setText(BA.ObjectToCharSequence("Pedido: " + mostCurrent._vcursor.GetString2(0)));
            // Only the order and client labels get a tag; _mostra_item copies exactly the tagged
            // labels into the detail header.
            _vlabel.setTag("Pedido: " + mostCurrent._vcursor.GetString2(0));
            _vp1.AddView(_vlabel.getObject(), Common.DipToCurrent(3), 0,
                    Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setText(BA.ObjectToCharSequence("Emissão: " + mostCurrent._vcursor.GetString("dataemissao")));
            _vp1.AddView(_vlabel.getObject(), Common.PerXToCurrent(45.0F, mostCurrent.activityBA), 0,
                    Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            LabelWrapper _vlabi = new LabelWrapper();
            _vlabi.Initialize(mostCurrent.activityBA, "");
            _vlabi.setTypeface(mostCurrent._mytypeface.getObject());
            // Status "N" (written by deny), "L" (written by approve) and any other value, empty
            // included, each get their own glyph and color.
            if (mostCurrent._vcursor.GetString("Status").equals("N")) {
                _vlabi.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF057))));
                _vlabi.setTextColor(Colors.RGB(187, 39, 28));
            } else if (mostCurrent._vcursor.GetString("Status").equals("L")) {
                _vlabi.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF058))));
                _vlabi.setTextColor(Colors.RGB(0, 139, 80));
            } else {
                _vlabi.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF10C))));
                _vlabi.setTextColor(Colors.LightGray);
            }
            _vlabi.setTextSize(30.0F);
            _vp1.AddView(_vlabi.getObject(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(40), 0,
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            // _linha is the running top offset inside the card; each row adds 25 dip and the value
            // row 30 dip.
            int _linha = Common.DipToCurrent(25) + 0;
            LabelWrapper _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Cliente: " + mostCurrent._vcursor.GetString2(3)));
            _vlb.setTag("Cliente: " + mostCurrent._vcursor.GetString2(3));
            _vlb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            _vp1.AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
            _linha += Common.DipToCurrent(25);
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Cidade: " + mostCurrent._vcursor.GetString2(5)));
            _vp1.AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(25);
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Vendedor: " + mostCurrent._vcursor.GetString2(8)));
            _vp1.AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(25);
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Condição Pagto: " + mostCurrent._vcursor.GetString2(9) + "-"
                    + mostCurrent._vcursor.GetString2(10)));
            _vp1.AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(25);
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Motivo: " + mostCurrent._vcursor.GetString("st")));
            // Motives containing "Bonifica" get their own color; others use starter._dcolor.
            if (mostCurrent._vcursor.GetString("st").contains("Bonifica")) {
                _vlb.setTextColor(Colors.RGB(255, 97, 0));
            } else {
                _vlb.setTextColor(starter._dcolor);
            }
            _vp1.AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(25);
            // Per-card item query; _mostra_item replaces this cursor before any item is shown.
            mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao_item WHERE pedidoLocal = '"
                    + mostCurrent._vcursor.GetString2(0) + "'"));
            // Column 11 is shown as the order value; balance = col 11 − col 12 and percent = 100 −
            // col 11·100/col 12. Example: 900 and 1000 give −100.00 and 10.00%, shown in the
            // negative color.
            double _vlvrsaldo = mostCurrent._vcursor.GetDouble2(11) - mostCurrent._vcursor.GetDouble2(12);
            double _vlvrmostra = mostCurrent._vcursor.GetDouble2(12);
            double _vlvrped = mostCurrent._vcursor.GetDouble2(11);
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Vlr Pedido: " + Common.NumberFormat2(_vlvrped, 1, 2, 2, false)));
            _vlb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            _vp1.AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            // Both branches build the same text; only the color depends on the sign.
            if (_vlvrsaldo < 0.0) {
                _vlb.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vlvrsaldo, 1, 2, 2, false) + " ("
                        + Common.NumberFormat2(100.0 - _vlvrped * 100.0 / _vlvrmostra, 1, 2, 2, false) + "%)"));
                _vlb.setTextColor(Colors.RGB(187, 39, 28));
            } else {
                _vlb.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vlvrsaldo, 1, 2, 2, false) + " ("
                        + Common.NumberFormat2(100.0 - _vlvrped * 100.0 / _vlvrmostra, 1, 2, 2, false) + "%)"));
                _vlb.setTextColor(Colors.RGB(0, 139, 80));
            }
            _vp1.AddView(_vlb.getObject(), Common.PerXToCurrent(65.0F, mostCurrent.activityBA), _linha,
                    Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(30);
            LabelWrapper _vline = new LabelWrapper();
            _vline.Initialize(mostCurrent.activityBA, "");
            _vline.setColor(Colors.RGB(55, 78, 128));
            _vp1.AddView(_vline.getObject(), 0, _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2));
            // Card pitch in dip: 25·6 + 30 for the rows plus 10 = 190, so card i starts at 190·i +
            // 2 and is 188 tall. Every card has the same rows, so placing by index works.
            _y = Common.DipToCurrent(10) + _linha;
            _vp.AddView(_vp1.getObject(), Common.DipToCurrent(5), _y * i + Common.DipToCurrent(2),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(10),
                    _y - Common.DipToCurrent(2));
        }
        Common.ProgressDialogHide();
        // After the loop i equals the row count, so the inner height covers row count + 1 cards
        // plus 200 dip; e.g. 3 orders give 190·4 + 200 = 960 dip. With no rows _y keeps its 5 dip
        // start.
        int _total = _y * (i + 1);
        _vp.setHeight(Common.DipToCurrent(200) + _total);
        mostCurrent._sv.getPanel().setHeight(_total + Common.DipToCurrent(200));
        View _svview = mostCurrent._sv.getObject();
        // The grid fills the screen below the action bar, 2 dip taller than the remaining height.
        int _altura = Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._acb.getHeight();
        mostCurrent._activity.AddView(_svview, Common.DipToCurrent(0), mostCurrent._acb.getHeight(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2) + _altura);
        // Tells _acb_itemclicked that no detail is open.
        _vpainelcarreg = "P";
        return "";
    }

    /**
     * Globals sub, run before each activity_create: gives every view, cursor and map a new
     * uninitialized wrapper and resets the selection fields, so the IsInitialized checks elsewhere
     * start false for each new instance.
     */
    public static String _globals() throws Exception {
        mostCurrent._acb = new ActionBarWrapper();
        mostCurrent._homeicon = new BitmapDrawable();
        mostCurrent._consultaicon = new BitmapDrawable();
        mostCurrent._vcursor = new SQL.CursorWrapper();
        mostCurrent._vcursoritem = new SQL.CursorWrapper();
        mostCurrent._sv = new ScrollView2DWrapper();
        mostCurrent._vpanelmostra = new ScrollViewWrapper();
        _vpedidoatual = 0;
        _vmotivoatual = "";
        mostCurrent._vtable = new table();
        mostCurrent._vcursorsaldo = new SQL.CursorWrapper();
        mostCurrent._vmappagador = new Map();
        mostCurrent._vmappagadoridx = new Map();
        mostCurrent._vpanelsaldo = new PanelWrapper();
        mostCurrent._veditjustific = new EditTextWrapper();
        mostCurrent._vspopcao = new SpinnerWrapper();
        mostCurrent._vspopcaogeral = new SpinnerWrapper();
        mostCurrent._mytypeface = new TypefaceWrapper();
        mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
        mostCurrent._vradiopagador = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._vlistlabels = new List();
        _vaprovadoratual = "";
        // Start values: grid mode, option 1, and balance assumed present until _mostra_item
        // checks.
        _vpainelcarreg = "P";
        _vopcaoatual = 1;
        _vpossuisaldoverba = true;
        return "";
    }

    /**
     * Builds the detail overlay for order _vvalor: the tagged header labels copied from its card,
     * one block per item from verba_item.sql, the payer radios from verba.sql, and NEGAR and
     * APROVAR buttons. It also loads _vcursoritem, _vcursorsaldo, _vaprovadoratual and
     * _vopcaoatual for the handlers.
     */
    public static String _mostra_item(String _vvalor) throws Exception {
        // Emptied here so _carrega_bolinha sees only this order's icons.
        mostCurrent._vlistlabels.Initialize();
        if (mostCurrent._vpanelmostra.IsInitialized()) {
            mostCurrent._vpanelmostra.RemoveView();
        }
        // Inner height starts at 1000 dip and is set from the final layout height at the end.
        mostCurrent._vpanelmostra.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        int _y = Common.DipToCurrent(3);
        // copy the tagged labels of the selected order card
        BA.IterableList _svpanel = mostCurrent._sv.getPanel();
        int _qtdpaineis = _svpanel.getSize();
        for (int i = 0; i < _qtdpaineis; i++) {
            PanelWrapper _vp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _svpanel.Get(i));
            int _qtditens = _vp.getSize();
            for (int j = 0; j < _qtditens; j++) {
                PanelWrapper _vp1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _vp.Get(j));
                // Prefix match includes the separator: "12" matches a tag "12_…" but not "123_…".
                if (BA.ObjectToString(_vp1.getTag()).startsWith(_vvalor + "_")) {
                    int _qtdlabels = _vp1.getSize();
                    for (int z = 0; z < _qtdlabels; z++) {
                        LabelWrapper _vlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _vp1.Get(z));
                        // Untagged labels such as the date and value labels are skipped; each copy
                        // shows the tag text in bold, 25 dip apart.
                        if (_vlabel.getTag() != null) {
                            LabelWrapper _vlb = new LabelWrapper();
                            _vlb.Initialize(mostCurrent.activityBA, "");
                            _vlb.setText(BA.ObjectToCharSequence(_vlabel.getTag()));
                            _vlb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(), Common.DipToCurrent(3), _y,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
                            _y += Common.DipToCurrent(25);
                        }
                    }
                }
            }
        }
        LabelWrapper _vlabel = new LabelWrapper();
        _vlabel.Initialize(mostCurrent.activityBA, "");
        _vlabel.setColor(Colors.RGB(55, 78, 128));
        mostCurrent._vpanelmostra.getPanel().AddView(_vlabel.getObject(), 0, _y,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2));
        int _linha = _y + Common.DipToCurrent(10);
        // Asset template with [NUMERO_PEDIDO] replaced by the order number.
        String _vquery = File.ReadString(File.getDirAssets(), "verba_item.sql").replace("[NUMERO_PEDIDO]", _vvalor);
        Common.LogImpl("715728677", _vquery, 0);
        mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery(_vquery));
        int _ultimo = mostCurrent._vcursoritem.getRowCount() - 1;
        for (int i = 0; i <= _ultimo; i++) {
            mostCurrent._vcursoritem.setPosition(i);
            _vlabel = new LabelWrapper();
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setText(BA.ObjectToCharSequence("Produto: " + mostCurrent._vcursoritem.GetString2(0)));
            _vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            mostCurrent._vpanelmostra.getPanel().AddView(_vlabel.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
            _linha += Common.DipToCurrent(30);
            _vlabel = new LabelWrapper();
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setTypeface(mostCurrent._mytypeface.getObject());
            _vlabel.setText(BA.ObjectToCharSequence("Tipo: "));
            mostCurrent._vpanelmostra.getPanel().AddView(_vlabel.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _vlabel = new LabelWrapper();
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setTypeface(mostCurrent._mytypeface.getObject());
            _vlabel.setTextSize(25.0F);
            // Item type "B" gets one glyph and color, every other type another.
            if (mostCurrent._vcursoritem.GetString("tipo").equals("B")) {
                _vlabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF06B))));
                _vlabel.setTextColor(Colors.RGB(231, 13, 13));
            } else {
                _vlabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xF1B2))));
                _vlabel.setTextColor(Colors.RGB(255, 165, 0));
            }
            mostCurrent._vpanelmostra.getPanel().AddView(_vlabel.getObject(), Common.DipToCurrent(50), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            LabelWrapper _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Verba: "
                    + Common.NumberFormat2(mostCurrent._vcursoritem.GetDouble("verba").doubleValue(), 1, 2, 2, false)));
            // Negative budget values are colored; others keep the default text color.
            if (mostCurrent._vcursoritem.GetDouble("verba") < 0.0) {
                _vlb.setTextColor(Colors.RGB(187, 39, 28));
            }
            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            LabelWrapper _vlabi = new LabelWrapper();
            _vlabi.Initialize(mostCurrent.activityBA, "");
            _vlabi.setTypeface(TypefaceWrapper.getFONTAWESOME());
            _vlabi.setText(BA.ObjectToCharSequence(""));
            _vlabi.setTextSize(25.0F);
            // Tag is the item's cursor row, the index _carrega_bolinha needs to read opcao1; the
            // label stays empty until a radio change fills it.
            _vlabi.setTag(mostCurrent._vcursoritem.getPosition());
            mostCurrent._vpanelmostra.getPanel().AddView(_vlabi.getObject(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(25);
            mostCurrent._vlistlabels.Add(_vlabi.getObject());
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Quantidade: " + mostCurrent._vcursoritem.GetString2(1)));
            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Vencimento: " + mostCurrent._vcursoritem.GetString("Vencimento")));
            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(25);
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            // Columns 2 and 3 are parsed as numbers; column 3 is shown as the base price and
            // column 2 as the typed price.
            _vlb.setText(BA.ObjectToCharSequence("Preço Base: "
                    + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2(3)), 1, 2, 2, false)));
            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            _vlb.setText(BA.ObjectToCharSequence("Preço Dig.: "
                    + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2(2)), 1, 2, 2, false)));
            // The typed price gets the warning color only when it is below the base price and the
            // item status is not "A"; the percent below follows the same rule with column 4 below
            // zero.
            if (Double.parseDouble(mostCurrent._vcursoritem.GetString2(2))
                    < Double.parseDouble(mostCurrent._vcursoritem.GetString2(3))
                    && !mostCurrent._vcursoritem.GetString("status").equals("A")) {
                _vlb.setTextColor(Colors.RGB(187, 39, 28));
            } else {
                _vlb.setTextColor(Colors.RGB(0, 139, 80));
            }
            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(),
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), _linha,
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _vlb = new LabelWrapper();
            _vlb.Initialize(mostCurrent.activityBA, "");
            // Column 4 rounded to two decimals, e.g. -3.456 shows "-3.46%".
            _vlb.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(mostCurrent._vcursoritem.GetDouble2(4)
                    .doubleValue(), 2)) + "%"));
            if (mostCurrent._vcursoritem.GetDouble2(4) < 0.0
                    && !mostCurrent._vcursoritem.GetString("status").equals("A")) {
                _vlb.setTextColor(Colors.RGB(187, 39, 28));
            } else {
                _vlb.setTextColor(Colors.RGB(0, 139, 80));
            }
            _vlb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(),
                    Common.PerXToCurrent(80.0F, mostCurrent.activityBA), _linha,
                    Common.PerXToCurrent(45.0F, mostCurrent.activityBA), Common.DipToCurrent(25));
            _linha += Common.DipToCurrent(30);
            // Observation row only when the column is non-empty; it adds 45 dip, otherwise
            // nothing.
            if (!mostCurrent._vcursoritem.GetString("observacao").equals("")) {
                _vlb = new LabelWrapper();
                _vlb.Initialize(mostCurrent.activityBA, "");
                _vlb.setText(BA.ObjectToCharSequence("Observação: " + mostCurrent._vcursoritem.GetString("observacao")));
                mostCurrent._vpanelmostra.getPanel().AddView(_vlb.getObject(), Common.DipToCurrent(3), _linha,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
                _linha += Common.DipToCurrent(45);
            }
            _vlabel = new LabelWrapper();
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setColor(Colors.RGB(55, 78, 128));
            mostCurrent._vpanelmostra.getPanel().AddView(_vlabel.getObject(), 0, _linha,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(2));
            _linha += Common.DipToCurrent(10);
        }
        _y = _linha + Common.DipToCurrent(10);
        // verba.sql with [pedido] and [usuario] replaced; USUARIO_ACESSO comes from the parameters
        // kept by utils.
        String _vquery2 = File.ReadString(File.getDirAssets(), "verba.sql")
                .replace("[pedido]", BA.NumberToString(_vpedidoatual));
        _vquery2 = _vquery2.replace("[usuario]", utils._get_parametro(mostCurrent.activityBA, "USUARIO_ACESSO"));
        mostCurrent._vcursorsaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery(_vquery2));
        SQL.CursorWrapper _vcursorbolinha = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery("SELECT ifnull(status,'') FROM pedido_aprovacao where pedidoLocal = '"
                + BA.NumberToString(_vpedidoatual) + "'"));
        if (_vcursorbolinha.getRowCount() > 0) {
            _vcursorbolinha.setPosition(0);
        }
        // Any balance row lets the order be approved with a payer; none sets _vpossuisaldoverba
        // false, which blocks bonus orders in _bntaprova_click.
        if (mostCurrent._vcursorsaldo.getRowCount() > 0) {
            _vpossuisaldoverba = true;
            _vlabel = new LabelWrapper();
            _vlabel.Initialize(mostCurrent.activityBA, "");
            _vlabel.setText(BA.ObjectToCharSequence("Selecione o Saldo de verba:"));
            mostCurrent._vpanelmostra.getPanel().AddView(_vlabel.getObject(), Common.DipToCurrent(3), _y,
                    Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
            _y += Common.DipToCurrent(20);
            // The first radio always uses row 0 and starts checked, so without a change the
            // approver is row 0's payer with option 1.
            mostCurrent._vcursorsaldo.setPosition(0);
            mostCurrent._vradiopagador.Initialize(mostCurrent.activityBA, "vRadio");
            mostCurrent._vradiopagador.setText(BA.ObjectToCharSequence("1-Verba ACME"));
            // tag layout: pagador_nome_saldo_aprova_
            mostCurrent._vradiopagador.setTag(mostCurrent._vcursorsaldo.GetString("pagador") + "_"
                    + mostCurrent._vcursorsaldo.GetString("nm_pagador") + "_"
                    + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString("saldo")), 1, 2, 2, false)
                    + "_" + mostCurrent._vcursorsaldo.GetString("aprova") + "_");
            mostCurrent._vpanelmostra.getPanel().AddView(mostCurrent._vradiopagador.getObject(), Common.DipToCurrent(3),
                    _y, Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
            _y += Common.DipToCurrent(30);
            mostCurrent._vradiopagador.setChecked(true);
            _vaprovadoratual = mostCurrent._vcursorsaldo.GetString("pagador");
            _vopcaoatual = 1;
            // A second radio appears only with more than one row; its tag comes from the last row
            // whose payer code is not "2". Example: codes 2, 7, 9 give a tag from 9; all "2" leave
            // _vtag empty and no second radio.
            if (mostCurrent._vcursorsaldo.getRowCount() > 1) {
                mostCurrent._vcursorsaldo.setPosition(0);
                int _ultimosaldo = mostCurrent._vcursorsaldo.getRowCount() - 1;
                String _vtag = "";
                for (int i = 0; i <= _ultimosaldo; i++) {
                    mostCurrent._vcursorsaldo.setPosition(i);
                    if (!mostCurrent._vcursorsaldo.GetString("pagador").equals("2")) {
                        String _vpagador = mostCurrent._vcursorsaldo.GetString("pagador");
                        String _vnome = mostCurrent._vcursorsaldo.GetString("nm_pagador");
                        String _vsaldo = mostCurrent._vcursorsaldo.GetString("saldo");
                        String _vaprova = mostCurrent._vcursorsaldo.GetString("aprova");
                        _vtag = mostCurrent._vcursorsaldo.GetString("pagador") + "_"
                                + mostCurrent._vcursorsaldo.GetString("nm_pagador") + "_"
                                + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString("saldo")),
                                1, 2, 2, false) + "_"
                                + mostCurrent._vcursorsaldo.GetString("aprova") + "_";
                    }
                }
                if (!_vtag.equals("")) {
                    // The same field is reinitialized, so afterwards _vradiopagador refers to the
                    // second radio; both radios raise vRadio_CheckedChange.
                    mostCurrent._vradiopagador.Initialize(mostCurrent.activityBA, "vRadio");
                    mostCurrent._vradiopagador.setText(BA.ObjectToCharSequence("2-Verba Pagador"));
                    mostCurrent._vradiopagador.setTag(_vtag);
                    mostCurrent._vpanelmostra.getPanel().AddView(mostCurrent._vradiopagador.getObject(),
                            Common.DipToCurrent(3), _y, Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                            Common.DipToCurrent(45));
                    _y += Common.DipToCurrent(30);
                }
            }
        } else {
            _vpossuisaldoverba = false;
        }
        _y += Common.DipToCurrent(20);
        ButtonWrapper _bntnega = new ButtonWrapper();
        // Event prefixes bntNega and bntAprova route clicks to _bntnega_click and
        // _bntaprova_click.
        _bntnega.Initialize(mostCurrent.activityBA, "bntNega");
        _bntnega.setText(BA.ObjectToCharSequence("NEGAR"));
        _bntnega.setColor(Colors.RGB(187, 39, 28));
        _bntnega.setTextColor(Colors.White);
        mostCurrent._vpanelmostra.getPanel().AddView(_bntnega.getObject(), Common.DipToCurrent(3), _y,
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        ButtonWrapper _bntaprova = new ButtonWrapper();
        _bntaprova.Initialize(mostCurrent.activityBA, "bntAprova");
        _bntaprova.setText(BA.ObjectToCharSequence("APROVAR"));
        _bntaprova.setColor(Colors.RGB(0, 139, 80));
        _bntaprova.setTextColor(Colors.White);
        mostCurrent._vpanelmostra.getPanel().AddView(_bntaprova.getObject(),
                Common.PerXToCurrent(69.0F, mostCurrent.activityBA), _y,
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        mostCurrent._vpanelmostra.setColor(Colors.White);
        mostCurrent._vpanelmostra.getPanel().setColor(Colors.White);
        // Content height is the last row plus 100 dip so the buttons can be scrolled into view.
        mostCurrent._vpanelmostra.getPanel().setHeight(_y + Common.DipToCurrent(100));
        // The overlay covers the grid below the action bar.
        mostCurrent._activity.AddView(mostCurrent._vpanelmostra.getObject(), 0, mostCurrent._acb.getHeight(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._acb.getHeight());
        // Tells _acb_itemclicked a detail is open.
        _vpainelcarreg = "I";
        return "";
    }

    /**
     * Click on an order card; Sender is the card panel, whose tag is split into order number and
     * motive before the detail is built.
     */
    public static String _svpanelitem_click() throws Exception {
        PanelWrapper _vpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA));
        String[] _varray = new String[0];
        Arrays.fill(_varray, "");
        // panel tag layout: pedido_motivo
        _varray = Regex.Split("_", BA.ObjectToString(_vpanel.getTag()));
        // Parsed as a double then truncated, so "1234" and "1234.0" both give 1234.
        _vpedidoatual = (int) Double.parseDouble(_varray[0]);
        _vmotivoatual = _varray[1];
        // Passed back as text; _mostra_item uses it for the card prefix and the items query, while
        // its verba.sql and status queries use _vpedidoatual.
        _mostra_item(BA.NumberToString(_vpedidoatual));
        return "";
    }

    /**
     * Back button of both balance screens; removes only the balance overlay, so the detail or grid
     * underneath shows again.
     */
    public static String _vbotaovoltar_click() throws Exception {
        mostCurrent._vpanelsaldo.RemoveView();
        return "";
    }

    /**
     * Balance screen for the open order: a full-screen overlay with an option spinner and a
     * four-column table filled from verba.sql. Both maps are rebuilt from the rows, then the table
     * is filled for the first option through _vspopcao_itemclick.
     */
    public static String _ver_saldo() throws Exception {
        ButtonWrapper _vbotaovoltar = new ButtonWrapper();
        if (mostCurrent._vpanelsaldo.IsInitialized()) {
            mostCurrent._vpanelsaldo.RemoveView();
        }
        mostCurrent._vpanelsaldo.Initialize(mostCurrent.activityBA, "");
        mostCurrent._vpanelsaldo.setColor(Colors.White);
        mostCurrent._vspopcao.Initialize(mostCurrent.activityBA, "vSPOpcao");
        mostCurrent._vspopcao.setTextSize(12.0F);
        mostCurrent._vpanelsaldo.AddView(mostCurrent._vspopcao.getObject(), Common.DipToCurrent(0),
                Common.DipToCurrent(0),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20),
                Common.DipToCurrent(40));
        // Four columns with event prefix "vTable", placed under the 40 dip spinner and leaving 100
        // dip at the bottom for the back button.
        mostCurrent._vtable._initialize(mostCurrent.activityBA, getObject(), "vTable", 4);
        mostCurrent._vtable._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) mostCurrent._vpanelsaldo.getObject()), Common.DipToCurrent(2),
                Common.DipToCurrent(40),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(4),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100));
        mostCurrent._vtable._rowheight = Common.DipToCurrent(35);
        mostCurrent._vtable._fontsize = 14;
        String[] _headers = new String[4];
        Arrays.fill(_headers, "");
        String[] _types = new String[4];
        Arrays.fill(_types, "");
        String _vquery = File.ReadString(File.getDirAssets(), "verba.sql")
                .replace("[pedido]", BA.NumberToString(_vpedidoatual));
        // Here the user value is wrapped in single quotes before insertion.
        _vquery = _vquery.replace("[usuario]",
                "'" + utils._get_parametro(mostCurrent.activityBA, "USUARIO_ACESSO") + "'");
        mostCurrent._vcursorsaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery(_vquery));
        mostCurrent._vmappagador.Initialize();
        mostCurrent._vmappagadoridx.Initialize();
        int _ultimo = mostCurrent._vcursorsaldo.getRowCount() - 1;
        // With several rows per opcao, each Put overwrites the name, so a key keeps its last row's
        // name while key positions follow first appearance.
        for (int i = 0; i <= _ultimo; i++) {
            mostCurrent._vcursorsaldo.setPosition(i);
            mostCurrent._vmappagador.Put(mostCurrent._vcursorsaldo.GetString("opcao"),
                    mostCurrent._vcursorsaldo.GetString("nm_pagador"));
            mostCurrent._vmappagadoridx.Put(mostCurrent._vcursorsaldo.GetString("opcao"),
                    mostCurrent._vcursorsaldo.GetString("pagador") + "-"
                    + mostCurrent._vcursorsaldo.GetString("nm_pagador"));
        }
        // Reads the first four column names, then replaces all of them with fixed titles; the two
        // amount columns get type "D", the rest "E".
        for (int i = 0; i <= 3; i++) {
            _headers[i] = mostCurrent._vcursorsaldo.GetColumnName(i);
            _types[i] = "E";
        }
        _types[2] = "D";
        _types[3] = "D";
        _headers[0] = "Apr.";
        _headers[1] = "Pagador / Fornecedor";
        _headers[2] = "Saldo";
        _headers[3] = "Verba";
        mostCurrent._vtable._headercolor = starter._dcolor;
        mostCurrent._vtable._headerfontcolor = Colors.White;
        mostCurrent._vtable._setheader(_headers, _types);
        mostCurrent._vtable._setcolumnswidths(new int[]{Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(17.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(18.0F, mostCurrent.activityBA) - Common.DipToCurrent(6)});
        mostCurrent._vtable._mostrastatus = 2;
        if (mostCurrent._vcursorsaldo.getRowCount() > 0) {
            // First entry is the first option key with a fixed label. The loop compares each row
            // with the last option seen and adds an entry only when the option changes to "2".
            // Example: opcao 1, 1, 2, 2 give two entries, the second named from _vmappagador.
            String _vprimeiro = BA.ObjectToString(mostCurrent._vmappagador.GetKeyAt(0));
            mostCurrent._vspopcao.Add(BA.ObjectToString(mostCurrent._vmappagador.GetKeyAt(0)) + "-VERBA ACME");
            int _ultimosaldo = mostCurrent._vcursorsaldo.getRowCount() - 1;
            for (int i = 0; i <= _ultimosaldo; i++) {
                mostCurrent._vcursorsaldo.setPosition(i);
                if (!_vprimeiro.equals(mostCurrent._vcursorsaldo.GetString("opcao"))) {
                    _vprimeiro = mostCurrent._vcursorsaldo.GetString("opcao");
                    if (_vprimeiro.equals("2")) {
                        mostCurrent._vspopcao.Add(_vprimeiro + "-PAGADOR: "
                                + BA.ObjectToString(mostCurrent._vmappagador.GetDefault(_vprimeiro, "")));
                    }
                }
            }
            // Fills the table for spinner index 0 without a user click; with no rows the spinner
            // and table stay empty.
            _vspopcao_itemclick(0, mostCurrent._vmappagador.GetValueAt(0));
        }
        _vbotaovoltar.Initialize(mostCurrent.activityBA, "vBotaoVoltar");
        _vbotaovoltar.setText(BA.ObjectToCharSequence("Voltar"));
        _vbotaovoltar.setColor(Colors.LightGray);
        _vbotaovoltar.setTextColor(Colors.Black);
        mostCurrent._vpanelsaldo.AddView(_vbotaovoltar.getObject(),
                Common.PerXToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        // Added at 0,0 on the activity, so it also covers the action bar.
        mostCurrent._activity.AddView(mostCurrent._vpanelsaldo.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), Common.DipToCurrent(0),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * General balance screen, not tied to an order: the same overlay with a three-column table
     * filled from verba_pagador_fornecedor and a two-entry spinner.
     */
    public static String _ver_saldo_geral() throws Exception {
        ButtonWrapper _vbotaovoltar = new ButtonWrapper();
        if (mostCurrent._vpanelsaldo.IsInitialized()) {
            mostCurrent._vpanelsaldo.RemoveView();
        }
        mostCurrent._vpanelsaldo.Initialize(mostCurrent.activityBA, "");
        mostCurrent._vpanelsaldo.setColor(Colors.White);
        mostCurrent._vspopcaogeral.Initialize(mostCurrent.activityBA, "vSPOpcaoGeral");
        mostCurrent._vspopcaogeral.setTextSize(12.0F);
        mostCurrent._vpanelsaldo.AddView(mostCurrent._vspopcaogeral.getObject(), Common.DipToCurrent(0),
                Common.DipToCurrent(0),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20),
                Common.DipToCurrent(40));
        mostCurrent._vtable._initialize(mostCurrent.activityBA, getObject(), "vTable", 3);
        mostCurrent._vtable._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) mostCurrent._vpanelsaldo.getObject()), Common.DipToCurrent(2),
                Common.DipToCurrent(40),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(4),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100));
        mostCurrent._vtable._rowheight = Common.DipToCurrent(35);
        mostCurrent._vtable._fontsize = 14;
        String[] _headers = new String[3];
        Arrays.fill(_headers, "");
        String[] _types = new String[3];
        Arrays.fill(_types, "");
        File.ReadString(File.getDirAssets(), "verba.sql");
        // First column is '3' when saldo is zero or less and '2' otherwise, the same codes
        // _vspopcao_itemclick derives from aprova; idPagador is not shown, only used for
        // filtering.
        mostCurrent._vcursorsaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery("SELECT CASE WHEN saldo<=0 THEN '3' ELSE '2' END, fornecedor, saldo, idPagador FROM verba_pagador_fornecedor"));
        for (int i = 0; i <= 2; i++) {
            _headers[i] = mostCurrent._vcursorsaldo.GetColumnName(i);
            _types[i] = "E";
        }
        _types[2] = "D";
        _headers[0] = "Apr.";
        _headers[1] = "Pagador / Fornecedor";
        _headers[2] = "Saldo";
        mostCurrent._vtable._headercolor = starter._dcolor;
        mostCurrent._vtable._headerfontcolor = Colors.White;
        mostCurrent._vtable._setheader(_headers, _types);
        mostCurrent._vtable._setcolumnswidths(new int[]{Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(35.0F, mostCurrent.activityBA) - Common.DipToCurrent(6)});
        mostCurrent._vtable._mostrastatus = 2;
        // Fixed entries; _vspopcaogeral_itemclick passes the chosen text through utils._getid and
        // compares the result with "1" and "2".
        mostCurrent._vspopcaogeral.Add("1-VERBA ACME");
        mostCurrent._vspopcaogeral.Add("2-PAGADOR");
        _vspopcaogeral_itemclick(0, "1-VERBA ACME");
        _vbotaovoltar.Initialize(mostCurrent.activityBA, "vBotaoVoltar");
        _vbotaovoltar.setText(BA.ObjectToCharSequence("Voltar"));
        _vbotaovoltar.setColor(Colors.LightGray);
        _vbotaovoltar.setTextColor(Colors.Black);
        mostCurrent._vpanelsaldo.AddView(_vbotaovoltar.getObject(),
                Common.PerXToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        mostCurrent._activity.AddView(mostCurrent._vpanelsaldo.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), Common.DipToCurrent(0),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Shared handler of both payer radios. The tag is split on "_" into payer code, name,
     * formatted balance and aprova flag.
     */
    public static String _vradio_checkedchange(boolean _vvalue) throws Exception {
        CompoundButtonWrapper.RadioButtonWrapper _vradio = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                (RadioButton) Common.Sender(mostCurrent.activityBA));
        Common.LogImpl("715794180", BA.ObjectToString(_vradio.getTag()), 0);
        String[] _varrayradio = new String[0];
        Arrays.fill(_varrayradio, "");
        _varrayradio = Regex.Split("_", BA.ObjectToString(_vradio.getTag()));
        // Runs for every change, unchecking included, before the checked test; the option is
        // parsed from what utils._getid returns for the radio text.
        _vopcaoatual = (int) Double.parseDouble(utils._getid(mostCurrent.activityBA, _vradio.getText()));
        if (_vvalue) {
            String _vbolinha;
            // A payer other than "2" gets a message box with its code, name and balance.
            if (!_varrayradio[0].equals("2")) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(_varrayradio[0] + "-" + _varrayradio[1] + "\n\nSaldo: R$ "
                        + _varrayradio[2]), BA.ObjectToCharSequence("Pagador"), processBA);
                _vbolinha = BA.NumberToString(1);
            } else {
                _vbolinha = BA.NumberToString(0);
            }
            // The checked radio's payer becomes the approver, then the item icons are refreshed.
            _vaprovadoratual = _varrayradio[0];
            _carrega_bolinha(_vbolinha);
        }
        return "";
    }

    /**
     * Fills the four-column table with the rows whose opcao equals the map key at the spinner
     * index; an empty value does nothing.
     */
    public static String _vspopcao_itemclick(int _index, Object _value) throws Exception {
        if (!BA.ObjectToString(_value).equals("")) {
            String _vindice = BA.ObjectToString(mostCurrent._vmappagador.GetKeyAt(_index));
            mostCurrent._vtable._clearall();
            int _ultimo = mostCurrent._vcursorsaldo.getRowCount() - 1;
            for (int i = 0; i <= _ultimo; i++) {
                mostCurrent._vcursorsaldo.setPosition(i);
                if (_vindice.equals(mostCurrent._vcursorsaldo.GetString("opcao"))) {
                    String[] _vcols = new String[4];
                    Arrays.fill(_vcols, "");
                    // "2" when the row's aprova is "S", "3" otherwise.
                    if (mostCurrent._vcursorsaldo.GetString("aprova").equals("S")) {
                        _vcols[0] = "2";
                    } else {
                        _vcols[0] = "3";
                    }
                    // One fixed payer name is shown as is; all others get the "PAGADOR: " prefix.
                    if (mostCurrent._vcursorsaldo.GetString("nm_pagador").equals("Verba DCONDOR")) {
                        _vcols[1] = mostCurrent._vcursorsaldo.GetString("nm_pagador");
                    } else {
                        _vcols[1] = "PAGADOR: " + mostCurrent._vcursorsaldo.GetString("nm_pagador");
                    }
                    // NumberFormat2 with at least 1 integer digit, exactly 2 decimals and no
                    // grouping, e.g. 1234.5 becomes "1234.50".
                    _vcols[2] = Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString("saldo")), 1, 2,
                            2, false);
                    _vcols[3] = Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString("verba_pedido")),
                            1, 2, 2, false);
                    mostCurrent._vtable._addrow(_vcols);
                }
            }
        }
        return "";
    }

    /**
     * Fills the three-column table from the verba_pagador_fornecedor rows by position: status
     * code, supplier and formatted balance.
     */
    public static String _vspopcaogeral_itemclick(int _index, Object _value) throws Exception {
        String _vvalor = BA.ObjectToString(_value);
        if (!_vvalor.equals("")) {
            String _vtipo = utils._getid(mostCurrent.activityBA, _vvalor);
            mostCurrent._vtable._clearall();
            int _ultimo = mostCurrent._vcursorsaldo.getRowCount() - 1;
            for (int i = 0; i <= _ultimo; i++) {
                mostCurrent._vcursorsaldo.setPosition(i);
                // option 1 lists payer 2 only, option 2 lists every other payer
                if (_vtipo.equals("1")
                        && mostCurrent._vcursorsaldo.GetString("idPagador").equals("2")
                        || _vtipo.equals("2")
                        && !mostCurrent._vcursorsaldo.GetString("idPagador").equals("2")) {
                    String[] _vcols = new String[3];
                    Arrays.fill(_vcols, "");
                    _vcols[0] = mostCurrent._vcursorsaldo.GetString2(0);
                    _vcols[1] = mostCurrent._vcursorsaldo.GetString2(1);
                    _vcols[2] = Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString2(2)),
                            1, 2, 2, false);
                    mostCurrent._vtable._addrow(_vcols);
                }
            }
        }
        return "";
    }

    public static void _complete(int _result) throws Exception {}

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Deny flow as a state machine: each resume call runs states until it must wait for the dialog
     * or finish, and the fields keep values between calls.
     */
    public static class ResumableSub_bntNega_click extends BA.ResumableSub {
        B4XViewWrapper.XUI _xui = null;
        b4xdialog _dialog = null;
        B4XViewWrapper _p = null;
        int _result = 0;
        String _vquery = "";
        consultaaprovacaopagador parent;

        public ResumableSub_bntNega_click(consultaaprovacaopagador parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop lets a caught exception jump to catchState and keep running.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            // Builds the justification dialog over the activity, loads the
                            // DialogJustificativa layout into a 350×200 dip panel and waits for
                            // "complete"; the next resume enters at state 28 with the dialog
                            // result.
                            case 0:
                                state = 1;
                                _xui = new B4XViewWrapper.XUI();
                                _dialog = new b4xdialog();
                                _dialog._initialize(mostCurrent.activityBA,
                                        (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        mostCurrent._activity.getObject()));
                                _dialog._title = "Justificativa";
                                _dialog._blurbackground = true;
                                _dialog._titlebarcolor = starter._dcolor;
                                _dialog._titlebartextcolor = Colors.White;
                                _dialog._putattop = true;
                                _dialog._backgroundcolor = Colors.White;
                                _dialog._buttonscolor = starter._dcolor;
                                _dialog._buttonstextcolor = Colors.White;
                                _p = new B4XViewWrapper();
                                _p = B4XViewWrapper.XUI.CreatePanel(processBA, "");
                                _p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(350), Common.DipToCurrent(200));
                                _p.LoadLayout("DialogJustificativa", mostCurrent.activityBA);
                                _dialog._putattop = true;
                                // WaitFor registers this object to be resumed; returning gives
                                // control back to the UI until the dialog closes.
                                Common.WaitFor("complete", processBA, this,
                                        _dialog._showcustom(_p, "OK", "", "Cancelar"));
                                state = 28;
                                return;
                            case 28:
                                state = 1;
                                // result[0] is the value from the dialog's complete event.
                                _result = (Integer) result[0];
                                break;
                            // Any other result goes straight to state 27, leaving the order and
                            // the panels unchanged.
                            case 1:
                                state = 27;
                                // -1 is the positive dialog response
                                if (_result == -1) {
                                    state = 3;
                                }
                                break;
                            case 3:
                                state = 4;
                                break;
                            // From here through state 11 any exception jumps to state 14, which
                            // logs it and still reaches the cleanup at 15.
                            case 4:
                                state = 15;
                                catchState = 14;
                                state = 6;
                                break;
                            case 6:
                                state = 7;
                                catchState = 14;
                                break;
                            // Status "L" takes state 9, any other value state 11; both write
                            // status "N" with the trimmed justification bound as a parameter.
                            case 7:
                                state = 12;
                                if (starter._vsql.ExecQuerySingleResult("SELECT IFNULL(status,'') FROM pedido_aprovacao where pedidoLocal = '"
                                        + BA.NumberToString(_vpedidoatual) + "'").equals("L")) {
                                    state = 9;
                                } else {
                                    state = 11;
                                }
                                break;
                            case 9:
                                // already released: deny and roll back the budget
                                state = 12;
                                starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = '"
                                        + BA.NumberToString(_vpedidoatual) + "'",
                                        Common.ArrayToList(new Object[]{mostCurrent._veditjustific.getText().trim()}));
                                // The same [NUMERO_PEDIDO] placeholder as in verba_update.sql is
                                // filled in.
                                _vquery = File.ReadString(File.getDirAssets(), "verba_update_negar.sql");
                                _vquery = _vquery.replace("[NUMERO_PEDIDO]", BA.NumberToString(_vpedidoatual));
                                starter._vsql.ExecNonQuery(_vquery);
                                break;
                            case 11:
                                state = 12;
                                starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = '"
                                        + BA.NumberToString(_vpedidoatual) + "'",
                                        Common.ArrayToList(new Object[]{mostCurrent._veditjustific.getText().trim()}));
                                break;
                            case 12:
                                state = 15;
                                break;
                            // Handler state: clears catchState so later errors propagate, logs the
                            // message, then continues to cleanup.
                            case 14:
                                state = 15;
                                catchState = 0;
                                Common.LogImpl("716121886",
                                        Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            // Cleanup closes whichever overlays are initialized and rebuilds the
                            // grid so the new status shows.
                            case 15:
                                state = 20;
                                catchState = 0;
                                if (mostCurrent._vpanelsaldo.IsInitialized()) {
                                    state = 17;
                                }
                                break;
                            case 17:
                                state = 20;
                                mostCurrent._vpanelsaldo.RemoveView();
                                break;
                            case 20:
                                state = 21;
                                break;
                            case 21:
                                state = 26;
                                if (mostCurrent._vpanelmostra.IsInitialized()) {
                                    state = 23;
                                }
                                break;
                            case 23:
                                state = 26;
                                mostCurrent._vpanelmostra.RemoveView();
                                break;
                            case 26:
                                state = 27;
                                _carregagrid();
                                break;
                            case 27:
                                state = -1;
                                // Ends the flow with 0.
                                Common.ReturnFromResumableSub(this, 0);
                                return;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions outside a try region propagate; inside one, the state jumps to
                    // the handler and the error is recorded for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Posted by onResume after the first layout; raises activity_resume only if the activity it
     * was made for is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            consultaaprovacaopagador mostCurrent = consultaaprovacaopagador.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                consultaaprovacaopagador.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (consultaaprovacaopagador) Resume **");
                if (mostCurrent != consultaaprovacaopagador.mostCurrent) {
                    return;
                }
                consultaaprovacaopagador.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    /**
     * Runs activity_keypress for one key, either posted (back on API 18+) or called directly from
     * onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) consultaaprovacaopagador.processBA.raiseEvent2(consultaaprovacaopagador.this._activity,
                    false, "activity_keypress", false, keyCode);
            // Only an explicit false counts as unhandled: false for back finishes the activity,
            // false for another key lets the platform handle it. A null result counts as handled.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    consultaaprovacaopagador.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises eventName_click with the item title as sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            consultaaprovacaopagador.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's layout has a width, then fixes the layout's
     * size and calls afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (consultaaprovacaopagador.afterFirstLayout) {
                return;
            }
            // Stops polling when no instance is current, as after a pause.
            if (consultaaprovacaopagador.mostCurrent == null) {
                return;
            }
            if (consultaaprovacaopagador.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured height and width into the layout params.
            consultaaprovacaopagador.mostCurrent.layout.getLayoutParams().height = consultaaprovacaopagador.mostCurrent.layout.getHeight();
            consultaaprovacaopagador.mostCurrent.layout.getLayoutParams().width = consultaaprovacaopagador.mostCurrent.layout.getWidth();
            consultaaprovacaopagador.afterFirstLayout = true;
            consultaaprovacaopagador.mostCurrent.afterFirstLayout();
        }
    }
}
