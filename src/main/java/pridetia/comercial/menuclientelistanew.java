/*
 * Runs a client-list screen backed by a local SQLite database. A six-tab menu picks a filter, one
 * large query fills a cursor with each client's status flags, and each cursor row becomes a card
 * with coloured badges, name, address, city, next-visit date and distance. The Android lifecycle
 * callbacks at the top pass events such as activity_create, activity_resume, activity_pause and
 * key and menu events through the shared processBA to the underscore-prefixed static subs below,
 * which reach views and maps through mostCurrent. The tab handler and the load steps are resumable
 * state machines: each resume call walks numbered states and returns at a WaitFor or Sleep,
 * picking up again when the awaited event arrives. _carregaclientes must replace _vcursor before
 * _carregagrid walks it, and _createitem reads whatever row _carregagrid has just positioned;
 * tapping a card stores the client code and status and opens a client screen.
 */
package pridetia.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static fields carry shared state from one instance to the next. A relaunch creates a new object
 * that reuses processBA and these statics, while _globals rebuilds the instance fields.
 */
public class menuclientelistanew extends Activity implements B4AActivity{
	/**
	 * Instance whose events are live. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static sub dereferences it without a null check.
	 */
	public static menuclientelistanew mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width. Each onCreate resets it, so every
	 * new layout is waited for again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * first-time argument and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built by the first onCreate and reused by later instances.
	 * Resumable subs raise and await their events through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built only after the first layout. It is null before then, which is
	 * what onResume tests.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it, and
     * onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process flagged as active and
     * mostCurrent in place.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the sub table and sets
		// the device scale. Later instances reuse all of that and finish any other instance still
		// held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.menuclientelistanew");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself when it
			// happens to be the one remembered.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclientelistanew).");
				p.finish();
			}
		}
        // The activity stays flagged as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old instance's activity context is dropped here, so nothing targets it before
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to startFromActivity, and it is also posted after 5 ms when that call
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout once.
	 * It stops early if that has already happened or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params pins the root size, so later layout
			// passes keep the dimensions that activity_create sees.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips an instance that was replaced while its layout was still pending.
        if (this != mostCurrent)
			return;
		// activityBA binds events to this instance's layout. sharedProcessBA holds it only through
		// a WeakReference.
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.menuclientelistanew");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation. CREATE then passes the
        // package, both contexts, the wrapper, the density and this instance before _activity is
        // rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.menuclientelistanew", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and then this screen's _globals. Both must run before
        // activity_create, because _activity_create calls Initialize on maps that _globals
        // creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (menuclientelistanew) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create has received it, so it is true for one
		// creation per process.
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclientelistanew) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so that
        // onCreateOptionsMenu runs again with the items added so far. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items build up until onCreateOptionsMenu turns them into menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists. Failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are promoted to the action bar, and only on API
                    // 11 and above.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each listener raises the lowercased event name plus "_click", passing the item title
			// as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection. Any other
        // item falls back to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook is notified, but the menu is always shown because true is returned.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
		// The focus event is raised only when a handler sub exists.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Binds one menu item to its event name.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menuclientelistanew.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event of each kind and reused
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// On API 18 and above, a back press is reported as consumed at once. HandleKeyDelayed
        	// then raises activity_keypress on a later handler pass, and that pass may finish the
        	// activity.
        	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				// Other keys raise activity_keypress synchronously, and only a consumed key stops
				// the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        	}
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result lets a
		 * back press finish the activity here, and leaves any other key to the caller. For
		 * example, back with a handler returning false calls finish and returns true.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // activity_keyup follows the same rule: null or true consumes the key, and false falls
        // through to the default handling.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent to later handlers.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause if afterFirstLayout never built _activity, and a replaced
        // instance is ignored.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuclientelistanew) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclientelistanew) Pause event (activity is not paused). **");
		// The UserClosed argument is isFinishing(): true when the activity is going away, false
		// when it is only being covered.
		if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is flagged paused and mostCurrent is cleared.
        // Static subs must not run again until a resume restores it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the link stops a later onCreate from trying to finish a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // onResume reclaims mostCurrent even before the first layout has finished.
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler pass, and only if the instance it was built for is
     * still current. A resume that has been overtaken by a pause or by a newer instance is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclientelistanew) Resume **");
		    if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the result before the onactivityresult hook does.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported as its own activity_permissionresult event. The grant
            // flag is true when the code is 0, Android's PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals for the whole app sit in the main module and are reached by
            // reflection on "<package>.main". Any failure is rethrown unchecked, which stops
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Upper-cased client name mapped to its cursor row index, filled by _carregagrid.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcliente = null;
public anywheresoftware.b4a.objects.collections.Map _vmapclienterota = null;
/**
 * Upper-cased city mapped to the last row seen for it. Only the keys are used, as the choice list
 * in _vbotaocidade.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcidades = null;
public anywheresoftware.b4a.objects.collections.Map _vmapnome = null;
/**
 * Result of the latest _carregaclientes query. _carregagrid walks it and _createitem reads its
 * current row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * City chosen in _vbotaocidade. The query matches it upper-cased and trimmed when _vtipo is 2.
 */
public static String _vcidade = "";
/**
 * Search text from _vbotaoalfa, used when _vtipo is 3.
 */
public static String _vnome = "";
/**
 * Holds "G" or "R" from _vbotaoalfa. "R" adds a D > 0 condition to the name search, and
 * _carregaclientes clears it after each query.
 */
public static String _vtipopesq = "";
/**
 * idCliente mapped to "lat,lng,rowIndex", scanned by _calculadistanciaproximocliente.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapdistance = null;
/**
 * Maps split field 8 of each card whose D value is neither 0 nor 2 to that card's coordinates.
 * _verrotamapa_click reads it by index.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapverrota = null;
/**
 * Comma-split value of the last tapped card.
 */
public static String[] _xstatuscliente = null;
/**
 * Current, previous and second-previous month numbers from strftime('%m'). They label the first
 * three badges.
 */
public static String[] _vstrmes = null;
/**
 * Base text sizes for name and address, multiplied by the starter's font scale.
 */
public static int _vfonterazao = 0;
public static int _vfontefantasia = 0;
/**
 * Supplier id that the positivation subquery compares cd_fornecedor against.
 */
public static int _vfornecedor = 0;
/**
 * Card and positivated totals for the title, reset by each _carregagrid.
 */
public static int _vquantclientes = 0;
public static int _vquantpositivados = 0;
/**
 * Stays 0 until the first grid load of this instance has run the nearest-client step. Later loads
 * scroll to the top instead.
 */
public static int _vprimeiravez = 0;
/**
 * The tab menu and the list of client cards, both bound by LoadLayout.
 */
public pridetia.comercial.astabmenu _astabmenu_horizontal = null;
public b4a.example3.customlistview _clvlistagem = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcidade = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelendereco = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelnome = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldata = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public pridetia.comercial.main _main = null;
public pridetia.comercial.starter _starter = null;
public pridetia.comercial.digitacaopedido _digitacaopedido = null;
public pridetia.comercial.consulta_fila_impressao _consulta_fila_impressao = null;
public pridetia.comercial.consultaacompanhamento _consultaacompanhamento = null;
public pridetia.comercial.consultaaprovacao _consultaaprovacao = null;
public pridetia.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public pridetia.comercial.consultaaprovacaopagador _consultaaprovacaopagador = null;
public pridetia.comercial.consultacomissoes _consultacomissoes = null;
public pridetia.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public pridetia.comercial.consultadashboard _consultadashboard = null;
public pridetia.comercial.consultafotos _consultafotos = null;
public pridetia.comercial.consultamensagem _consultamensagem = null;
public pridetia.comercial.consultanotasfiscais _consultanotasfiscais = null;
public pridetia.comercial.consultapedidos _consultapedidos = null;
public pridetia.comercial.consultapedidositem _consultapedidositem = null;
public pridetia.comercial.consultapromocoes _consultapromocoes = null;
public pridetia.comercial.consultaresumo _consultaresumo = null;
public pridetia.comercial.consultaresumopedidos _consultaresumopedidos = null;
public pridetia.comercial.consultarotamapa _consultarotamapa = null;
public pridetia.comercial.consultaroteriosvendedores _consultaroteriosvendedores = null;
public pridetia.comercial.consultatabelaestoque _consultatabelaestoque = null;
public pridetia.comercial.consultatitulosaberto _consultatitulosaberto = null;
public pridetia.comercial.consultatitulossupervisor _consultatitulossupervisor = null;
public pridetia.comercial.consultaverba _consultaverba = null;
public pridetia.comercial.dateutils1 _dateutils1 = null;
public pridetia.comercial.dbutils _dbutils = null;
public pridetia.comercial.digitacaocadastrocliente _digitacaocadastrocliente = null;
public pridetia.comercial.digitacaoestoqueruptura _digitacaoestoqueruptura = null;
public pridetia.comercial.digitacaofechamento _digitacaofechamento = null;
public pridetia.comercial.digitacaoordenarroteiro _digitacaoordenarroteiro = null;
public pridetia.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public pridetia.comercial.digitacaopesquisa _digitacaopesquisa = null;
public pridetia.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public pridetia.comercial.digitacaoprevisao _digitacaoprevisao = null;
public pridetia.comercial.digitacaopromotor _digitacaopromotor = null;
public pridetia.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public pridetia.comercial.digitacaovisitapromotor _digitacaovisitapromotor = null;
public pridetia.comercial.listagemverba _listagemverba = null;
public pridetia.comercial.menuclienteselecionado _menuclienteselecionado = null;
public pridetia.comercial.menuclienteselecionadopromotor _menuclienteselecionadopromotor = null;
public pridetia.comercial.menuclienteslista _menuclienteslista = null;
public pridetia.comercial.menuclienteslistaold _menuclienteslistaold = null;
public pridetia.comercial.menuconsultas _menuconsultas = null;
public pridetia.comercial.notificationservice _notificationservice = null;
public pridetia.comercial.notify _notify = null;
public pridetia.comercial.utils _utils = null;
public pridetia.comercial.utilsatualizaversao _utilsatualizaversao = null;
public pridetia.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public pridetia.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public pridetia.comercial.utilscomunicacaoservicopromotor _utilscomunicacaoservicopromotor = null;
public pridetia.comercial.utilsconfiguracao _utilsconfiguracao = null;
public pridetia.comercial.utilsfiscal _utilsfiscal = null;
public pridetia.comercial.verdados _verdados = null;
public pridetia.comercial.httputils2service _httputils2service = null;
public pridetia.comercial.xuiviewsutils _xuiviewsutils = null;
public pridetia.comercial.b4xcollections _b4xcollections = null;
/**
 * Opens the database if needed, prepares the lookup maps, builds the tabs and loads tab 0.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The starter's SQL object is shared. It is opened on the starter's path only when it is not yet
// initialized, and _activity_resume repeats that check on every resume.
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
// These maps come from _globals. Initialize leaves them empty for this instance.
mostCurrent._vmapcliente.Initialize();
mostCurrent._vmapclienterota.Initialize();
mostCurrent._vmapcidades.Initialize();
mostCurrent._vmapdistance.Initialize();
mostCurrent._vmapverrota.Initialize();
mostCurrent._vmapnome.Initialize();
// LoadLayout binds the tab menu, the list view and the other layout views to the fields with
// matching names.
mostCurrent._activity.LoadLayout("DigitacaoPromotorListagemLayout",mostCurrent.activityBA);
// Tabs added between _beginupdate and _endupdate take indices in order: 0 Clientes, 1 Rota, 2
// Cidade, 3 Posit., 4 Titulo, 5 Mapa. The tab click switch relies on these indices.
mostCurrent._astabmenu_horizontal._beginupdate();
// Every tab uses the same opaque Color_ARGB background and an icon drawn from a font character at
// size 24 in white.
mostCurrent._astabmenu_horizontal._addtab(mostCurrent._xui.Color_ARGB((int) (255),(int) (11),(int) (67),(int) (81)),"Clientes",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (0xf2bc))),Common.False,(float) (24),Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(mostCurrent._xui.Color_ARGB((int) (255),(int) (11),(int) (67),(int) (81)),"Rota",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (0xf018))),Common.False,(float) (24),Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(mostCurrent._xui.Color_ARGB((int) (255),(int) (11),(int) (67),(int) (81)),"Cidade",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (0xf277))),Common.False,(float) (24),Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(mostCurrent._xui.Color_ARGB((int) (255),(int) (11),(int) (67),(int) (81)),"Posit.",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (0xf127))),Common.False,(float) (24),Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(mostCurrent._xui.Color_ARGB((int) (255),(int) (11),(int) (67),(int) (81)),"Titulo",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (0xf0d6))),Common.False,(float) (24),Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(mostCurrent._xui.Color_ARGB((int) (255),(int) (11),(int) (67),(int) (81)),"Mapa",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (0xf276))),Common.False,(float) (24),Colors.White),"");
mostCurrent._astabmenu_horizontal._endupdate();
// Runs tab 0 in code, so the full client list ordered by name loads without a tap.
_astabmenu_horizontal_tabclick((int) (0));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The same open-if-needed check as in create, so queries made after a resume find an open
// database.
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
return "";
}
/**
 * A new state machine starts on each tap. It never reads parent and works only through mostCurrent
 * and the statics.
 */
public static void  _astabmenu_horizontal_tabclick(int _index) throws Exception{
ResumableSub_ASTabMenu_horizontal_TabClick rsub = new ResumableSub_ASTabMenu_horizontal_TabClick(null,_index);
rsub.resume(processBA, null);
}
/**
 * Shows a progress dialog, runs the load that matches the tab index, rebuilds the cards, and on
 * this instance's first load jumps to the nearest client. The map tab skips the rebuild.
 */
public static class ResumableSub_ASTabMenu_horizontal_TabClick extends BA.ResumableSub {
public ResumableSub_ASTabMenu_horizontal_TabClick(pridetia.comercial.menuclientelistanew parent,int _index) {
this.parent = parent;
this._index = _index;
}
pridetia.comercial.menuclientelistanew parent;
int _index;
/**
 * Completion value of the awaited sub, which is 0 from both _carregaclientes and _carregagrid.
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog is not cancellable (False) and stays up for the whole load. It is hidden in
// state 26, or in state 13 for the map tab.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Clientes"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 14;
// State is set to 14 before the switch, so an index with no case goes straight to rebuilding the
// cards from the current cursor.
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0:
    this.state = 3;
    break;
case 1:
    this.state = 5;
    break;
case 2:
    this.state = 7;
    break;
case 3:
    this.state = 9;
    break;
case 4:
    this.state = 11;
    break;
case 5:
    this.state = 13;
    break;
}
if (true) break;

case 3:
this.state = 14;
// Tab 0 loads all clients with _vtipo 0. The machine returns and continues in state 27 once
// "complete" brings the result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", pridetia.comercial.menuclientelistanew.processBA, this, _carregaclientes((int) (0)));
this.state = 27;
return;
case 27:
this.state = 14;
_result = (Integer) result[0];
;
if (true) break;

case 5:
this.state = 14;
// Tab 1 uses _vtipo 1: only clients whose summed D is above 0, ordered by the roteiro column
// ordem.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", pridetia.comercial.menuclientelistanew.processBA, this, _carregaclientes((int) (1)));
this.state = 28;
return;
case 28:
this.state = 14;
_result = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 14;
// Tab 2 blocks on a modal city list and requeries with _vtipo 2 when a city is picked. After a
// cancel, the old cursor is rebuilt.
_vbotaocidade();
if (true) break;

case 9:
this.state = 14;
// Tab 3 opens the supplier picker. Its own machine has already run the _vtipo 5 query by the time
// it returns, provided a supplier was chosen.
_vbotaofornecedor();
if (true) break;

case 11:
this.state = 14;
// Tab 4 uses _vtipo 4 to keep clients with an overdue title.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", pridetia.comercial.menuclientelistanew.processBA, this, _carregaclientes((int) (4)));
this.state = 29;
return;
case 29:
this.state = 14;
_result = (Integer) result[0];
;
if (true) break;

case 13:
this.state = 14;
// Tab 5 only draws the route from the cards already built, then hides the dialog and ends without
// rebuilding the cards.
_verrotamapa_click();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) return ;
if (true) break;

case 14:
this.state = 15;
;
// Every other path rebuilds the cards from _vcursor here.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", pridetia.comercial.menuclientelistanew.processBA, this, _carregagrid());
this.state = 30;
return;
case 30:
this.state = 15;
_result = (Integer) result[0];
;
if (true) break;

case 15:
this.state = 26;
// _globals resets _vprimeiravez on each creation. The first load of each instance therefore jumps
// to the nearest client when GPS is on, and later loads scroll to item 0.
if (_vprimeiravez==0) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
// The GPS flag and the current position come from the starter.
if (mostCurrent._starter._vgpsativado) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
_calculadistanciaproximocliente();
 if (true) break;

case 23:
this.state = 26;
;
// Set even when GPS is off, so the nearest-client step is tried at most once per instance.
_vprimeiravez = (int) (1);
 if (true) break;

case 25:
this.state = 26;
mostCurrent._clvlistagem._jumptoitem((int) (0));
 if (true) break;

case 26:
this.state = -1;
;
// Every path except tab 5 ends here, so the dialog shown in state 0 is hidden.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
public static void  _calculadistanciaproximocliente() throws Exception{
ResumableSub_CalculaDistanciaProximoCliente rsub = new ResumableSub_CalculaDistanciaProximoCliente(null);
rsub.resume(processBA, null);
}
/**
 * Finds the card whose coordinates lie closest to the current position and scrolls the list to it.
 * It scans every _vmapdistance entry and skips those without coordinates.
 */
public static class ResumableSub_CalculaDistanciaProximoCliente extends BA.ResumableSub {
public ResumableSub_CalculaDistanciaProximoCliente(pridetia.comercial.menuclientelistanew parent) {
this.parent = parent;
}
pridetia.comercial.menuclientelistanew parent;
anywheresoftware.b4a.gps.LocationWrapper _xlocation = null;
anywheresoftware.b4a.gps.LocationWrapper _xlocationto = null;
double _vmenordistancia = 0;
double _vdistancia = 0;
int _vindex = 0;
int _y = 0;
String[] _vstr = null;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xlocation = new anywheresoftware.b4a.gps.LocationWrapper();
_xlocationto = new anywheresoftware.b4a.gps.LocationWrapper();
// 1E+17 km is larger than any real distance, so the first client with coordinates always becomes
// the first candidate.
_vmenordistancia = 1E+17;
_vdistancia = 0;
// -1 means no candidate. The jump is skipped when the map is empty or no entry has coordinates.
_vindex = (int) (-1);
_xlocation.Initialize2(mostCurrent._starter._vlatitudeatual,mostCurrent._starter._vlongitudeatual);
if (true) break;

case 1:
this.state = 12;
this.step7 = 1;
// The bound is size - 1, so an empty map gives -1 and state 18 exits to state 12 at once.
this.limit7 = (int) (mostCurrent._vmapdistance.getSize()-1);
_y = (int) (0) ;
this.state = 18;
if (true) break;

case 3:
this.state = 4;
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_xlocationto = new anywheresoftware.b4a.gps.LocationWrapper();
if (true) break;

case 4:
this.state = 11;
// A client with empty latitude and longitude yields the Coordenadas value ",", stored as ",,n".
// Entries whose _mid slice at 0,2 equals ",," are skipped.
if ((mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_y)),(int) (0),(int) (2))).equals(",,")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// A value such as "-23.55,-46.63,7" splits into latitude, longitude and row 7.
_vstr = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_y)));
_xlocationto.Initialize2(BA.NumberToString(Double.parseDouble(_vstr[(int) (0)])+0),BA.NumberToString(Double.parseDouble(_vstr[(int) (1)])+0));
// DistanceTo returns meters, and dividing by 1000 gives kilometres.
_vdistancia = (_xlocation.DistanceTo((android.location.Location)(_xlocationto.getObject())))/(double)1000;
if (true) break;

case 7:
this.state = 10;
// Strict less-than keeps the earlier entry when two distances tie.
if (_vdistancia<_vmenordistancia) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_vmenordistancia = _vdistancia;
// The row index is the third field. It is parsed as a double and truncated to an int.
_vindex = (int) (Double.parseDouble(_vstr[(int) (2)])+0);
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 19;
;
 if (true) break;

case 12:
this.state = 17;
;
if (_vindex!=-1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 17;
// The index is a cursor row number, which is also the card's position in the list that
// _carregagrid filled.
mostCurrent._clvlistagem._jumptoitem(_vindex);
if (true) break;

case 17:
this.state = -1;
;
// Sleep(1) pauses once before the sub ends, and the machine finishes in state 20.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 20;
return;
case 20:
this.state = -1;
;
if (true) break;

case 18:
this.state = 12;
// Loop test with step 1: continue while _y <= limit7, otherwise leave to state 12.
if ((step7 > 0 && _y <= limit7) || (step7 < 0 && _y >= limit7)) {
this.state = 3;
}if (true) break;

// Advances _y and returns to the test in state 18.
case 19:
this.state = 18;
_y = ((int)(0 + _y + step7)) ;
if (true) break;

            }
        }
    }
}
/**
 * Starts the query machine and wraps it, so callers can WaitFor its "complete". The whole body
 * runs in the first resume, so _vcursor is already replaced when this call returns.
 */
public static Common.ResumableSubWrapper  _carregaclientes(int _vtipo) throws Exception{
ResumableSub_CarregaClientes rsub = new ResumableSub_CarregaClientes(null,_vtipo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds and runs the client query for a given _vtipo, stores the cursor in _vcursor and the month
 * labels in _vstrmes, and completes with 0.
 */
public static class ResumableSub_CarregaClientes extends BA.ResumableSub {
public ResumableSub_CarregaClientes(pridetia.comercial.menuclientelistanew parent,int _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
pridetia.comercial.menuclientelistanew parent;
int _vtipo;
String _vquery = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// There is one pass with no waits: state 0 sets -1, runs the query and returns the value 0.
case 0:
this.state = -1;
// The innermost union gives each client flag rows. A, E and F hold month numbers when there is a
// positive order this month, last month or two months ago. B is 2 for situacao 2, otherwise 1 for
// a credit balance at or below zero. C is 1 for an overdue title. G is 1 when no positivation with
// vl_mes > 0 exists for _vfornecedor. D adds 1 for a route entry, 2 for a today's 'P' visit and 4
// for a today's 'V' visit.
_vquery = "";
// Grouping by client sums those rows. The final union arm gives every client an all-zero row, so
// unflagged clients still appear. Column 0 joins with '_' a flag (2 if the latest order's week
// number matches now, 1 if its month matches, else 0), then B, C, D, idCliente, name, city, state,
// logradouro, E and F, read later by split indices 0 to 10. Example: a route client with a 'V'
// visit today has D = 5.
_vquery = ("Select   case when strftime('%W',ifnull((select max(date(hp.dataPedido)) from historicopedido hp where idCliente = hp.cliente),'')) = strftime('%W','now') then 2 when strftime('%m',ifnull((select max(date(hp.dataPedido)) from historicopedido hp where idCliente = hp.cliente),'')) = strftime('%m','now') then 1 else 0 end ||'_'||  B ||'_'||  C ||'_'|| D ||'_'|| idCliente ||'_'|| TRIM(nome) ||'_'|| cidade ||'_'|| estado  ||'_'|| nomeFantasia ||'_'|| E ||'_'|| F ||'_',  ordem, Coordenadas, ifnull((select max(date(hp.dataPedido)) from historicopedido hp where idCliente = hp.cliente),'') ultimo_pedido, IFNULL(strftime('%d/%m',data_proxima_visita),'') dtProximaVisita, G, Situacao from  (Select   sum(A) A,  sum(B) B,  sum(C) C,  sum(D) D, sum(E) E, sum(F) F, b.idCliente idCliente, TRIM(upper(b.razao_social)) nome,  trim(upper(b.cidade)) cidade, b.estado estado, upper(b.logradouro) nomeFantasia ,  ifnull((Select z.ordem from roteiro z where b.idCliente = z.cliente ),0) 'ordem', b.latitude || ',' || b.longitude 'Coordenadas', b.data_proxima_visita , sum(G) G, b.situacao 'Situacao' from (   Select   a.idCliente, strftime('%m','now') as 'A', 0 as 'B', 0 as 'C', 0 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from     cliente a  where    exists (Select CASE WHEN strftime('%W', x.dataPedido) = strftime('%W', 'now') THEN 1 ELSE 2 END from historicopedido x                   where a.idCliente = x.cliente   And x.dataPedido >= datetime('now','start of month') And x.totalPedido > 0  ) union   Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 0 as 'D', strftime('%m','now','-1 month') as 'E', 0 as 'F'  , 0 as 'G'  from     cliente a  where    exists (Select 1 from historicopedido x                   where a.idCliente = x.cliente   And x.dataPedido >= datetime('now','start of month','-1 month') And x.dataPedido < datetime('now','start of month')  And x.totalPedido > 0   ) union   Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 0 as 'D', 0 as 'E', strftime('%m','now','-2 month') as 'F'  , 0 as 'G'  from     cliente a  where    exists (Select 1 from historicopedido x                   where a.idCliente = x.cliente   And x.dataPedido >= datetime('now','start of month','-2 month') And x.dataPedido < datetime('now','start of month','-1 month')  And x.totalPedido > 0   ) union   Select   a.idCliente, 0 as 'A', CASE WHEN a.situacao=2 THEN 2 ELSE 1 END as 'B', 0 as 'C', 0 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from     cliente a  where    a.situacao=2 or exists (Select 1 from credito_cliente x                   where a.idCliente = x.cliente                   And   x.saldoLimite <= 0 )  union   Select   a.idCliente, 0 as 'A', 0 as 'B', 1 as 'C', 0 as 'D', 0 as 'E', 0 as 'F'  , 0 as 'G'  from     cliente a   where    exists (Select 1 from titulo_receber x                   where a.idCliente = x.cliente                   And   x.atraso > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 0 as 'D', 0 as 'E', 0 as 'F', 1 as 'G'  from     cliente a   where    NOT exists (Select 1 from cliente_positivacao x                   where a.idCliente = x.cd_cliente                   And   x.cd_fornecedor = ")+
BA.NumberToString(_vfornecedor)+
(" AND x.vl_mes > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 1 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from     cliente a  where    exists (Select 1 from roteiro x                       where a.idCliente = x.cliente)   union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 2 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from    cliente a where      exists (Select 1 from visitas x where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) and x.tipo = 'P' )           union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 4 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from    cliente a where      exists (Select 1 from visitas x where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) and x.tipo = 'V' ) UNION Select a.idCliente, 0 As 'A', 0 As 'B', 0 As 'C', 0 As 'D', 0 as 'E', 0 as 'F', 0 as 'G'  FROM cliente a  ) As a1, cliente b  where    a1.idCliente = b.idCliente  ")+
mostCurrent._utils._se(mostCurrent.activityBA,(_vtipo==4)," AND A1.C > 0 ","")+
mostCurrent._utils._se(mostCurrent.activityBA,(_vtipo==2)," AND UPPER(b.cidade)='"+_vcidade.toUpperCase().trim().replace("'","''")+"' ","")+
mostCurrent._utils._se(mostCurrent.activityBA,(_vtipo==3)," AND (b.idCliente||'-'||UPPER(b.nome_fantasia)||'-'||nome LIKE '%"+_vnome.toUpperCase().trim().replace("'","''")+"%') "+BA.ObjectToString((_vtipopesq.equals("R") ? " AND D > 0 " : "")),mostCurrent._utils._se(mostCurrent.activityBA,(_vtipo==5)," AND A1.G > 0 "," "))+
"group by b.idCliente, b.nome_fantasia, b.cidade, b.estado ) As a2 "+
mostCurrent._utils._se(mostCurrent.activityBA,(_vtipo==1)," where ( a2.D > 0 ) ","")+
" order by "+
mostCurrent._utils._se(mostCurrent.activityBA,(_vtipo==1)," ordem ","nome ");
// The text appended to the query depends on _vtipo. 4 adds A1.C > 0. 2 matches the upper-cased
// city with single quotes doubled. 3 matches _vnome anywhere in "id-fantasy name-name", plus D > 0
// for "R". 5 adds A1.G > 0. 1 keeps a2.D > 0 and orders by ordem; every other value orders by
// name. The cursor is replaced here.
mostCurrent._vcursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_vquery)));
// The month numbers come from SQLite's clock, the same "now" the query used, so the badge labels
// line up with the A, E and F windows.
_vstrmes = Regex.Split("_",mostCurrent._starter._vsql.ExecQuerySingleResult("Select strftime('%m','now') ||'_'|| strftime('%m','now','-1 month') ||'_'|| strftime('%m','now','-2 month') ||'_'"));
// Cleared so that an "R" choice applies to one search only.
_vtipopesq = "";
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(0));
return;

}
    }
}
}
/**
 * Starts the grid machine and wraps it for WaitFor. It completes in one pass with 0.
 */
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds the cards: it resets the counters, clears the list, then for each cursor row fills the
 * lookup maps and adds a card. Last, it writes the totals into the activity title.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(pridetia.comercial.menuclientelistanew parent) {
this.parent = parent;
}
pridetia.comercial.menuclientelistanew parent;
int _n = 0;
String[] _vstr = null;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_vquantclientes = (int) (0);
_vquantpositivados = (int) (0);
// Only the cards are cleared. The lookup maps are not emptied here, so keys from earlier loads
// stay, and a repeated key takes the newer row.
mostCurrent._clvlistagem._clear();
if (true) break;

case 1:
this.state = 4;
this.step4 = 1;
// The bound is row count - 1, so an empty cursor adds no cards and goes straight to the title.
this.limit4 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 5;
if (true) break;

case 3:
this.state = 6;
// setPosition must come before _createitem, which reads the same row through mostCurrent._vcursor.
mostCurrent._vcursor.setPosition(_n);
_vquantclientes = (int) (_vquantclientes+1);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// Split column 0: index 0 is the flag, 1 to 3 are B, C and D, 4 is idCliente, 5 the name, 6 the
// city, 7 the state, 8 the logradouro, 9 and 10 are E and F. These positions hold only while no
// field value contains an underscore.
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
// Both name maps get the same key and row, so a repeated name keeps its last row.
mostCurrent._vmapcliente.Put((Object)(_vstr[(int) (5)].toUpperCase()),(Object)(_n));
mostCurrent._vmapcidades.Put((Object)(_vstr[(int) (6)].toUpperCase()),(Object)(_n));
mostCurrent._vmapnome.Put((Object)(_vstr[(int) (5)].toUpperCase()),(Object)(_n));
// Coordenadas is "lat,lng". Appending ",n" gives the "lat,lng,n" form that
// _calculadistanciaproximocliente splits.
mostCurrent._vmapdistance.Put((Object)(_vstr[(int) (4)]),(Object)(mostCurrent._vcursor.GetString("Coordenadas")+","+BA.NumberToString(_n)));
// The card value is "flag,B,C,D,idCliente,E,F", seven comma-separated fields.
// _clvlistagem_itemclick reads idCliente at index 4.
mostCurrent._clvlistagem._add(_createitem(),(Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]+","+_vstr[(int) (9)]+","+_vstr[(int) (10)]));
if (true) break;

case 4:
this.state = -1;
// The positivated count comes from _createitem for flag 1 or 2. Example: 8 cards with 3
// positivated gives " Cli: 8 / Posit: 3 / 37.5%".
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(" Cli: "+BA.NumberToString(_vquantclientes)+" / Posit: "+BA.NumberToString(_vquantpositivados)+" / "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(_vquantpositivados)/(double)_vquantclientes*100,(int) (2)))+"%"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(0));
return;

case 5:
this.state = 4;
if ((step4 > 0 && _n <= limit4) || (step4 < 0 && _n >= limit4)) {
this.state = 3;
}if (true) break;

case 6:
this.state = 5;
_n = ((int)(0 + _n + step4)) ;
if (true) break;

            }
        }
    }
}
public static String  _clvlistagem_itemclick(int _index,Object _value) throws Exception{
// _value is the card value built in _carregagrid, and index 4 is idCliente.
_xstatuscliente = Regex.Split(",",BA.ObjectToString(_value));
// The client code and the whole card value are stored as parameters before a client screen starts.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",_xstatuscliente[(int) (4)]);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"STATUS_CLIENTE",BA.ObjectToString(_value));
if (mostCurrent._utils._valida_conexao(mostCurrent.activityBA)) { 
// User type 6 opens the promotor variant of the selected-client screen, and every other type opens
// the general one.
if (mostCurrent._starter._vtipousuario==6) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuclienteselecionadopromotor.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuclienteselecionado.getObject()));
 };
 }else {
// Without a valid connection, Valida_Horario on main is queued to run after this event, and this
// screen closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Valida_Horario");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds one card for the cursor's current row. It styles the badges from the status fields,
 * counts positivated clients and records route coordinates, then returns the sized panel.
 */
public static B4XViewWrapper  _createitem() throws Exception{
TypefaceWrapper _vfontawesome = null;
B4XViewWrapper _pnl = null;
String[] _vstrposit = null;
anywheresoftware.b4a.objects.PanelWrapper _vxpanel = null;
long[] _vcor = null;
double _vdistancia = 0;
anywheresoftware.b4a.gps.LocationWrapper _location1 = null;
anywheresoftware.b4a.gps.LocationWrapper _location2 = null;
String[] _vcoordenadas = null;
float _distanciato = 0f;
double _km = 0;
String _data = "";
// The icon font loaded from assets draws the glyph badges.
_vfontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Palette use: colour 0 marks months with orders, colour 1 marks B = 1, colour 2 marks overdue
// titles and colour 3 marks route clients.
_vcor = new long[(int) (4)];
_vcor[(int) (0)] = Colors.RGB((int) (53),(int) (151),(int) (118));
_vcor[(int) (1)] = Colors.RGB((int) (188),(int) (146),(int) (66));
_vcor[(int) (2)] = Colors.RGB((int) (239),(int) (83),(int) (80));
_vcor[(int) (3)] = Colors.RGB((int) (55),(int) (71),(int) (103));
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._clvlistagem._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
// LoadLayout rebinds _label1 through _labeldata to this panel's views. The statics below therefore
// style the new card, and earlier cards can no longer be reached through them.
_pnl.LoadLayout("MenuLayoutItem",mostCurrent.activityBA);
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pnl.getWidth(),_pnl.GetView((int) (0)).getHeight());
_vstrposit = new String[(int) (0)];
java.util.Arrays.fill(_vstrposit,"");
// Same split indices as in _carregagrid, taken from the row _carregagrid just positioned.
_vstrposit = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_vxpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vxpanel.Initialize(mostCurrent.activityBA,"vPanel");
// Flag 0 is grey. Flag 1 uses the first palette colour. Any other value, such as 2 for an order
// this week, uses a fixed colour. Both 1 and 2 count as positivated.
if ((_vstrposit[(int) (0)]).equals(BA.NumberToString(0))) { 
mostCurrent._label1.setColor(Colors.LightGray);
mostCurrent._label1.setTextColor(Colors.White);
 }else if((_vstrposit[(int) (0)]).equals(BA.NumberToString(1))) { 
_vquantpositivados = (int) (_vquantpositivados+1);
mostCurrent._label1.setColor((int) (_vcor[(int) (0)]));
mostCurrent._label1.setTextColor(Colors.White);
 }else {
_vquantpositivados = (int) (_vquantpositivados+1);
mostCurrent._label1.setColor(((int)0xffa50099));
mostCurrent._label1.setTextColor(Colors.White);
 };
mostCurrent._label1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The badge text is the current month number, whatever its colour.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_vstrmes[(int) (0)]));
mostCurrent._label1.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._label1.setGravity(Gravity.CENTER);
// Field 9 (E) colours the previous-month badge.
if ((_vstrposit[(int) (9)]).equals(BA.NumberToString(0))) { 
mostCurrent._label2.setColor(Colors.LightGray);
mostCurrent._label2.setTextColor(Colors.White);
 }else {
mostCurrent._label2.setColor((int) (_vcor[(int) (0)]));
mostCurrent._label2.setTextColor(Colors.White);
 };
mostCurrent._label2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._label2.setText(BA.ObjectToCharSequence(_vstrmes[(int) (1)]));
mostCurrent._label2.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._label2.setGravity(Gravity.CENTER);
// Field 10 (F) colours the two-months-ago badge.
if ((_vstrposit[(int) (10)]).equals(BA.NumberToString(0))) { 
mostCurrent._label3.setColor(Colors.LightGray);
mostCurrent._label3.setTextColor(Colors.White);
 }else {
mostCurrent._label3.setColor((int) (_vcor[(int) (0)]));
mostCurrent._label3.setTextColor(Colors.White);
 };
mostCurrent._label3.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._label3.setText(BA.ObjectToCharSequence(_vstrmes[(int) (2)]));
mostCurrent._label3.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._label3.setGravity(Gravity.CENTER);
// Field 2 (C) is overdue titles. The badge is grey without them and palette colour 2 with them.
if ((_vstrposit[(int) (2)]).equals(BA.NumberToString(0))) { 
mostCurrent._label4.setColor(Colors.LightGray);
mostCurrent._label4.setTextColor(Colors.White);
 }else {
mostCurrent._label4.setColor((int) (_vcor[(int) (2)]));
mostCurrent._label4.setTextColor(Colors.White);
 };
mostCurrent._label4.setTypeface(_vfontawesome.getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d6))));
mostCurrent._label4.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._label4.setGravity(Gravity.CENTER);
// D of 0 or 2 leaves the route badge grey. Any other value colours it and adds field 8 with the
// row's coordinates to _vmapverrota. Example: D = 1 (route only) or 5 (route plus a 'V' visit) is
// added, while D = 2 (a 'P' visit only) is not.
if ((_vstrposit[(int) (3)]).equals(BA.NumberToString(0)) || (_vstrposit[(int) (3)]).equals(BA.NumberToString(2))) { 
mostCurrent._label5.setColor(Colors.LightGray);
mostCurrent._label5.setTextColor(Colors.White);
 }else {
mostCurrent._label5.setColor((int) (_vcor[(int) (3)]));
mostCurrent._label5.setTextColor(Colors.White);
mostCurrent._vmapverrota.Put((Object)(_vstrposit[(int) (8)]),(Object)(mostCurrent._vcursor.GetString("Coordenadas")));
 };
mostCurrent._label5.setTypeface(_vfontawesome.getObject());
mostCurrent._label5.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf018))));
mostCurrent._label5.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._label5.setGravity(Gravity.CENTER);
// Field 1 (B): 0 is grey, 2 is red, and any other value uses palette colour 1.
if ((_vstrposit[(int) (1)]).equals(BA.NumberToString(0))) { 
mostCurrent._label6.setColor(Colors.LightGray);
mostCurrent._label6.setTextColor(Colors.White);
 }else if((_vstrposit[(int) (1)]).equals(BA.NumberToString(2))) { 
mostCurrent._label6.setColor(Colors.Red);
mostCurrent._label6.setTextColor(Colors.White);
 }else {
mostCurrent._label6.setColor((int) (_vcor[(int) (1)]));
mostCurrent._label6.setTextColor(Colors.White);
 };
mostCurrent._label6.setTypeface(_vfontawesome.getObject());
mostCurrent._label6.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf155))));
mostCurrent._label6.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._label6.setGravity(Gravity.CENTER);
mostCurrent._labelnome.setColor(Colors.Transparent);
mostCurrent._labelnome.setTextColor(Colors.Black);
mostCurrent._labelnome.setText(BA.ObjectToCharSequence(_vstrposit[(int) (5)]));
// The size is the base _vfonterazao, 19 after _globals, times the starter's font scale.
mostCurrent._labelnome.setTextSize((float) (_vfonterazao*mostCurrent._starter._vfontsize));
mostCurrent._labelnome.setGravity(Gravity.LEFT);
mostCurrent._labelnome.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._labelendereco.setColor(Colors.Transparent);
mostCurrent._labelendereco.setTextColor(Colors.Black);
mostCurrent._labelendereco.setText(BA.ObjectToCharSequence(_vstrposit[(int) (8)]));
mostCurrent._labelendereco.setTextSize((float) (_vfontefantasia*mostCurrent._starter._vfontsize));
mostCurrent._labelendereco.setGravity(Gravity.LEFT);
mostCurrent._labelcidade.setColor(Colors.Transparent);
mostCurrent._labelcidade.setTextColor(Colors.Black);
// Shows "idCliente - city/state" from fields 4, 6 and 7.
mostCurrent._labelcidade.setText(BA.ObjectToCharSequence(_vstrposit[(int) (4)]+" - "+_vstrposit[(int) (6)]+"/"+_vstrposit[(int) (7)]));
mostCurrent._labelcidade.setTextSize((float) (_vfontefantasia*mostCurrent._starter._vfontsize));
mostCurrent._labelcidade.setGravity(Gravity.LEFT);
_vdistancia = 0;
// The distance stays 0 unless GPS is active.
if (mostCurrent._starter._vgpsativado) { 
_location1 = new anywheresoftware.b4a.gps.LocationWrapper();
_location2 = new anywheresoftware.b4a.gps.LocationWrapper();
_vcoordenadas = new String[(int) (0)];
java.util.Arrays.fill(_vcoordenadas,"");
try {
// A row without usable coordinates makes the split or parse throw. The catch logs the message and
// the distance stays 0.
_vcoordenadas = Regex.Split(",",mostCurrent._vcursor.GetString("Coordenadas"));
_location1.Initialize2(mostCurrent._starter._vlatitudeatual,mostCurrent._starter._vlongitudeatual);
_location2.Initialize2(BA.NumberToString(Double.parseDouble(_vcoordenadas[(int) (0)])+0),BA.NumberToString(Double.parseDouble(_vcoordenadas[(int) (1)])+0));
_distanciato = _location1.DistanceTo((android.location.Location)(_location2.getObject()));
_km = _distanciato/(double)1000;
// Rounds kilometres to two decimals by formatting with at least one integer digit, exactly two
// fraction digits and no grouping, then parsing back. For example, 1534.7 m becomes 1.5347 km and
// then 1.53.
_vdistancia = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_km).replace(",","")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 } 
       catch (Exception e741) {
			processBA.setLastException(e741);
anywheresoftware.b4a.keywords.Common.LogImpl("743712648",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
 };
mostCurrent._labeldata.setColor(Colors.LightGray);
mostCurrent._labeldata.setTextColor(Colors.Black);
mostCurrent._labeldata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("dtProximaVisita")));
mostCurrent._labeldata.setTypeface(TypefaceWrapper.getFONTAWESOME());
_data = "";
// An empty next-visit date falls back to today's date string. Only the first five characters are
// shown, so a value shorter than five characters makes substring throw.
if ((mostCurrent._vcursor.GetString("dtProximaVisita")).equals("")) { 
_data = DateTime.Date(DateTime.getNow());
 }else {
_data = mostCurrent._vcursor.GetString("dtProximaVisita");
 };
// Replaces the text set above with two lines: a glyph with the date, then a glyph with the
// distance and " KM".
mostCurrent._labeldata.setText(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073)))+" "+_data.substring((int) (0),(int) (5))+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf024)))+" "+BA.NumberToString(_vdistancia)+" KM"));
mostCurrent._labeldata.setTextSize((float) (10));
mostCurrent._labeldata.setGravity(Gravity.CENTER);
return _pnl;
}
/**
 * Runs on each creation from afterFirstLayout. Instance fields and most statics, including
 * _vprimeiravez and the font sizes, start fresh for every new instance. _xstatuscliente is set
 * only in _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._wv = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._vmapcliente = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapclienterota = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapcidades = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapnome = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcidade = "";
_vnome = "";
_vtipopesq = "";
mostCurrent._vmapdistance = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapverrota = new anywheresoftware.b4a.objects.collections.Map();
_vstrmes = new String[(int) (3)];
java.util.Arrays.fill(_vstrmes,"");
_vfonterazao = (int) (19);
_vfontefantasia = (int) (14);
_vfornecedor = 0;
_vquantclientes = 0;
_vquantpositivados = 0;
_vprimeiravez = 0;
mostCurrent._astabmenu_horizontal = new pridetia.comercial.astabmenu();
mostCurrent._clvlistagem = new b4a.example3.customlistview();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelcidade = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelendereco = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelnome = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_xstatuscliente = new String[(int) (0)];
java.util.Arrays.fill(_xstatuscliente,"");
return "";
}
/**
 * Draws the route through the coordinates in _vmapverrota on an HTML map in a full-screen dialog.
 * Entry 0 is the origin, the last entry is the destination, and the ones between are stopovers.
 */
public static String  _verrotamapa_click() throws Exception{
String _mytext = "";
String[] _aux = null;
String _waypoint = "";
String[] _aux2 = null;
InputDialog.CustomDialog _m = null;
// With no route cards, a toast is shown and nothing is drawn.
if (mostCurrent._vmapverrota.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma rota encontrada..."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._wv.Initialize(mostCurrent.activityBA,"wv");
// Mapa.html is read from assets as a template. VAR_ORIGIN, VAR_WAYPOINTS and VAR_DESTIN are
// replaced with JavaScript literals.
_mytext = File.GetText(File.getDirAssets(),"Mapa.html");
_aux = new String[(int) (0)];
Arrays.fill(_aux,"");
// The first map entry's "lat,lng" becomes the origin.
_aux = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt((int) (0))));
_mytext = _mytext.replace("VAR_ORIGIN"," { lat: "+_aux[(int) (0)]+", lng: "+_aux[(int) (1)]+"}");
_waypoint = "[";
{
final int step24 = 1;
// Waypoints are entries 1 to size - 2. With four entries, 0 is the origin, 1 and 2 are stopovers
// and 3 is the destination. With one or two entries the loop does not run.
final int limit24 = (int) (mostCurrent._vmapverrota.getSize()-2);
for (int _i = (int) (1) ;_i <= limit24 ;_i = _i + step24 ) {
_aux2 = new String[(int) (0)];
Arrays.fill(_aux2,"");
_aux2 = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt(_i)));
_waypoint = _waypoint+"{location: new google.maps.LatLng("+_aux2[(int) (0)]+", "+_aux2[(int) (1)]+") ,\tstopover: true } ,";
 }
};
// only a trailing comma is dropped, so an empty list stays "[]"
if (_waypoint.endsWith(",")) {
_waypoint = _waypoint.substring((int) (0),(int) (_waypoint.length()-1));
}
_mytext = _mytext.replace("VAR_WAYPOINTS",_waypoint+"]");
_aux2 = new String[(int) (0)];
Arrays.fill(_aux2,"");
// The last entry is the destination. With a single entry, origin and destination are the same
// point.
_aux2 = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt(mostCurrent._vmapverrota.getSize()-1)));
_mytext = _mytext.replace("VAR_DESTIN"," { lat: "+_aux2[(int) (0)]+", lng: "+_aux2[(int) (1)]+"}");
mostCurrent._wv.LoadHtml(_mytext);
_m = new InputDialog.CustomDialog();
// The web view fills 100% of the width and height of the custom dialog.
_m.AddView((android.view.View)(mostCurrent._wv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_m.Show("Mapa da Rota","","","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Handler for the "wv" event prefix given at Initialize. It does nothing.
 */
public static String  _wv_pagefinished(String _url) throws Exception{
return "";
}
/**
 * Starts the name-search dialog machine.
 */
public static void  _vbotaoalfa() throws Exception{
ResumableSub_vBotaoAlfa rsub = new ResumableSub_vBotaoAlfa(null);
rsub.resume(processBA, null);
}
/**
 * Asks for part of a client name. The answer picks a general or route-only search, then the sub
 * runs the _vtipo 3 query.
 */
public static class ResumableSub_vBotaoAlfa extends BA.ResumableSub {
public ResumableSub_vBotaoAlfa(pridetia.comercial.menuclientelistanew parent) {
this.parent = parent;
}
pridetia.comercial.menuclientelistanew parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog _vdialog = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_vdialog.setInputType(_vdialog.INPUT_TYPE_TEXT);
// The response decides the search: POSITIVE sets "G", NEGATIVE sets "R", and any other response
// ends without searching.
_vdialog.Show("Digite parte do nome","Pesquisa","Geral","Cancela","Rota",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (true) break;

case 1:
this.state = 10;
if ((_vdialog.getResponse()==DialogResponse.POSITIVE) || (_vdialog.getResponse()==DialogResponse.NEGATIVE)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (_vdialog.getResponse()==DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_vtipopesq = "G";
 if (true) break;

case 8:
this.state = 9;
_vtipopesq = "R";
 if (true) break;

case 9:
this.state = 10;
;
// The input is upper-cased here, and the query upper-cases it again and doubles its single quotes.
_vnome = _vdialog.getInput().toUpperCase();
// _vtipo 3 runs the name search. This sub does not rebuild the cards itself.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", pridetia.comercial.menuclientelistanew.processBA, this, _carregaclientes((int) (3)));
this.state = 11;
return;
case 11:
this.state = 10;
_result = (Integer) result[0];
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Offers the cities seen in loaded rows as a sorted list and requeries with _vtipo 2 for the
 * chosen one.
 */
public static String  _vbotaocidade() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _n = 0;
int _result = 0;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._vmapcidades.getSize()-1);
_n = (int) (0) ;
// The keys of _vmapcidades are the upper-cased city names, one per distinct city.
for (;_n <= limit2 ;_n = _n + step2 ) {
_list1.Add(mostCurrent._vmapcidades.GetKeyAt(_n));
 }
};
// Sort(True) puts the cities in ascending order.
_list1.Sort(anywheresoftware.b4a.keywords.Common.True);
_result = 0;
// InputList blocks and returns the chosen index, or CANCEL.
_result = anywheresoftware.b4a.keywords.Common.InputList(_list1,BA.ObjectToCharSequence("Selecione a cidade"),(int) (-1),mostCurrent.activityBA);
if (_result==DialogResponse.CANCEL) { 
if (true) return "";};
// The chosen name is stored for the _vtipo 2 filter.
_vcidade = BA.ObjectToString(_list1.Get(_result));
// Called without WaitFor. Its query has already run when the call returns, and the tab click then
// rebuilds the cards.
_carregaclientes((int) (2));
return "";
}
/**
 * Starts the supplier-picker machine.
 */
public static void  _vbotaofornecedor() throws Exception{
ResumableSub_vBotaoFornecedor rsub = new ResumableSub_vBotaoFornecedor(null);
rsub.resume(processBA, null);
}
/**
 * Lists the suppliers that have products, stores the chosen supplier's id, and waits for the
 * _vtipo 5 query of clients with no positivation for that supplier.
 */
public static class ResumableSub_vBotaoFornecedor extends BA.ResumableSub {
public ResumableSub_vBotaoFornecedor(pridetia.comercial.menuclientelistanew parent) {
this.parent = parent;
}
pridetia.comercial.menuclientelistanew parent;
anywheresoftware.b4a.objects.collections.List _vlist = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortmp = null;
int _n = 0;
int _vresp = 0;
int _result = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vlist = new anywheresoftware.b4a.objects.collections.List();
_vlist.Initialize();
_vcursortmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Each row is "id-nome" for a supplier with at least one product.
_vcursortmp = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT DISTINCT f.id ||'-'||f.nome FROM fornecedor f where exists (select 1 from produto p where p.fornecedor = f.id)")));
if (true) break;

case 1:
this.state = 4;
this.step5 = 1;
// The bound is row count - 1, so an empty result gives an empty choice list.
this.limit5 = (int) (_vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_vcursortmp.setPosition(_n);
_vlist.Add((Object)(_vcursortmp.GetString2((int) (0))));
 if (true) break;

case 4:
this.state = 5;
;
// Sorted as text, so "10-..." comes before "2-...".
_vlist.Sort(anywheresoftware.b4a.keywords.Common.True);
_vresp = (int) (0);
_vresp = anywheresoftware.b4a.keywords.Common.InputList(_vlist,BA.ObjectToCharSequence("Selecione a Familia"),(int) (-1),mostCurrent.activityBA);
if (true) break;

case 5:
this.state = 8;
// On cancel, _vfornecedor and the cursor stay unchanged.
if (_vresp!=DialogResponse.CANCEL) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The chosen text is passed through _utils._getid and _utils._val and stored as _vfornecedor, the
// id the positivation subquery compares against.
_vfornecedor = (int) (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._getid(mostCurrent.activityBA,BA.ObjectToString(_vlist.Get(_vresp)))));
// _vtipo 5 keeps clients whose summed G is above 0.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", pridetia.comercial.menuclientelistanew.processBA, this, _carregaclientes((int) (5)));
this.state = 11;
return;
case 11:
this.state = 8;
_result = (Integer) result[0];
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

case 9:
this.state = 4;
if ((step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5)) {
this.state = 3;
}if (true) break;

case 10:
this.state = 9;
_n = ((int)(0 + _n + step5)) ;
if (true) break;

            }
        }
    }
}
}
