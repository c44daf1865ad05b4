/*
 * Shows a client list for a sales app. On creation it opens the local SQLite database, builds a
 * six-tab menu and loads tab 0. Each tab runs a filtered client query (CarregaClientes) into the
 * shared cursor _vcursor. CarregaGrid then walks that cursor to fill lookup maps, add placeholder
 * list items and set the title totals, and CreateItem builds each row's real view only when the
 * list reports it visible. Several steps are resumable subs: state machines whose resume method
 * returns at each WaitFor or Sleep and is re-entered later with result[0] holding the awaited
 * value. Tapping a row stores the client's code and status and opens a detail screen, and the
 * remaining code forwards Android lifecycle callbacks to the event subs through processBA.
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
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds both the lifecycle plumbing and the screen's static event subs. The static subs reach the
 * live instance only through mostCurrent, so any of them touching views assumes an activity is
 * current.
 */
public class menuclienteslista extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true, so it is null
	 * while the screen is paused.
	 */
	public static menuclienteslista mostCurrent;
	/**
	 * Guards WaitForLayout so the create and resume sequence runs once per onCreate; onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared right after that first event,
	 * so it stays false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * untouched.
     */
    public static boolean dontPause;
    
    public menuclienteslista() {
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is built once per process; later creations reuse it and instead finish any
        // leftover previous instance that is not this one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.menuclienteslista");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclienteslista).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// Drops the old activity BA; afterFirstLayout installs the new one once the layout has a
		// size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	
        // The layout poll is posted only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, pins the layout params to the
	 * measured size, then runs afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the check is retried
			// instead of building views against a zero-size parent.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance, replaced by a newer onCreate before its layout finished, stops here
        // and raises no events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.menuclienteslista");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the creation is announced through the SHELL and CREATE events and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.menuclienteslista", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before this screen's globals, so the maps and view fields exist
        // before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclienteslista) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create caused another instance to become current, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteslista) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later, so items added during
        // activity_create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily; items added here appear once onCreateOptionsMenu runs.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook returning true takes over menu creation and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown on the action bar through a reflective
                    // setShowAsAction call.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased, so a click raises "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick and consumed; other items fall back
    // to the default handling.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menuclienteslista.class;
	}
    /**
     * The subExists lookups are cached after the first key event so they run once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the keypress event runs from a
            // posted runnable; its result then decides whether the activity finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
    			// Other keys are handled inline and consumed only when the keypress sub returns
    			// true or nothing.
    			boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true means handled; false on Back finishes the
			// activity, and false on any other key lets the default handling run.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as keypress: a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that raises no
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuclienteslista) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclienteslista) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so static
        // subs see no current activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused but not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            menuclienteslista mc = mostCurrent;
			// The posted resume is dropped if the activity was paused or replaced since it was
			// queued.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclienteslista) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA receives the full result; the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
    final String[] permissions, final int[] grantResults) {
        // Each permission raises its own activity_permissionresult event; a grant result of 0
        // equals PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Invokes main's initializeProcessGlobals by reflection; any failure is rethrown as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public IME _ime = null;
public WebViewWrapper _wv = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Upper-cased client name mapped to its cursor row, written by CarregaGrid; _vmapnome holds the
 * same pairs.
 */
public Map _vmapcliente = null;
public Map _vmapclienterota = null;
/**
 * Upper-cased city name mapped to the last cursor row with that city; its keys feed the city
 * picker.
 */
public Map _vmapcidades = null;
public Map _vmapnome = null;
/**
 * Result of the latest CarregaClientes query; CarregaGrid reads it in order and CreateItem
 * repositions it for each row it draws.
 */
public SQL.CursorWrapper _vcursor = null;
/**
 * City filter used by query type 2, set by the city picker.
 */
public static String _vcidade = "";
/**
 * Search text for query type 3, set upper-cased by the search dialog.
 */
public static String _vnome = "";
/**
 * "G" or "R" from the search dialog; "R" adds the route restriction to the name search, and
 * CarregaClientes clears it after each query.
 */
public static String _vtipopesq = "";
/**
 * Client id mapped to "lat,lng,row", read by CalculaDistanciaProximoCliente.
 */
public Map _vmapdistance = null;
/**
 * Route coordinates keyed by row field 8, filled by CreateItem for drawn rows whose D flag is
 * neither 0 nor 2; the map button reads it.
 */
public Map _vmapverrota = null;
/**
 * Comma-split status string of the last tapped row; index 4 is the client id.
 */
public static String[] _xstatuscliente;
/**
 * Three month numbers (current, one back, two back) shown as the text of labels 1 to 3.
 */
public static String[] _vstrmes;
/**
 * Base font sizes for the name and address lines, multiplied by starter._vfontsize.
 */
public static int _vfonterazao;
public static int _vfontefantasia;
/**
 * Supplier id used by the positivation filter of query type 5; 0 until a supplier is chosen.
 */
public static int _vfornecedor;
/**
 * Totals counted by CarregaGrid for the title bar.
 */
public static int _vquantclientes;
public static int _vquantpositivados;
/**
 * 0 until the first TabClick finishes, then 1.
 */
public static int _vprimeiravez;
public astabmenu _astabmenu_horizontal = null;
public customlistview _clvlistagem = null;
/**
 * Loader that adds light placeholder items to _clvlistagem and reports which of them need real
 * views.
 */
public preoptimizedclv _pclv = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _labelcidade = null;
public LabelWrapper _labelendereco = null;
public LabelWrapper _labelnome = null;
public LabelWrapper _labeldata = null;
public PanelWrapper _panel1 = null;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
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
public pridetia.comercial.menuclientelistanew _menuclientelistanew = null;
public pridetia.comercial.menuclienteselecionado _menuclienteselecionado = null;
public pridetia.comercial.menuclienteselecionadopromotor _menuclienteselecionadopromotor = null;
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
 * Starts the search dialog sub and returns its wrapper for WaitFor; it completes with 1 when a
 * search type was chosen and 0 when the dialog was cancelled.
 */
public static Common.ResumableSubWrapper _vbotaoalfa() throws Exception{
ResumableSub_vBotaoAlfa rsub = new ResumableSub_vBotaoAlfa(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_vBotaoAlfa extends BA.ResumableSub {
public ResumableSub_vBotaoAlfa(menuclienteslista parent) {
this.parent = parent;
}
menuclienteslista parent;
InputDialog _vdialog = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state; continue runs it at once, while return suspends the sub until
    // the framework calls resume again with the awaited result.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vdialog = new InputDialog();
// Positive button is "Geral", cancel is "Cancela" and negative is "Rota"; the sub suspends until
// the dialog_result event arrives.
_sf = _vdialog.ShowAsync("Digite parte do nome","Pesquisa","Geral","Cancela","Rota",mostCurrent.activityBA,(Bitmap) Common.Null,false);
Common.WaitFor("dialog_result", processBA, this, _sf);
// State 13 reads the button value when the sub is resumed.
this.state = 13;
return;

case 1:
//cancelling the dialog returns 0, otherwise the search type is chosen
this.state = 12;
// Example: tapping "Rota" gives NEGATIVE, so state 8 stores "R", which CarregaClientes turns into
// an extra D > 0 route restriction on the name search.
if (_result == DialogResponse.POSITIVE || _result == DialogResponse.NEGATIVE) {
this.state = 3;
} else {
this.state = 11;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 9;
if (_result == DialogResponse.POSITIVE) {
this.state = 6;
} else {
this.state = 8;
}
continue;

case 6:
this.state = 9;
_vtipopesq = "G";
continue;

case 8:
this.state = 9;
_vtipopesq = "R";
continue;

case 9:
this.state = 12;
// Upper-casing matches the UPPER columns used in the LIKE filter.
_vnome = _vdialog.getInput().toUpperCase();
Common.ReturnFromResumableSub(this, 1);
return;

case 11:
this.state = 12;
Common.ReturnFromResumableSub(this, 0);
return;

case 12:
this.state = -1;
continue;

case 13:
this.state = 1;
// result[0] holds the dialog button value delivered by WaitFor.
_result = (Integer) result[0];
continue;

default:
continue;
        }
    }
}
}
/**
 * Opens the database if needed, initializes the maps, loads the layout, builds the tab bar and
 * loads tab 0.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared connection is opened here, and again in activity_resume, whenever it is not yet
// initialized.
if (!mostCurrent._starter._vsql.IsInitialized()) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
mostCurrent._ime.Initialize("");
// The maps must be initialized before CarregaGrid writes into them.
mostCurrent._vmapcliente.Initialize();
mostCurrent._vmapclienterota.Initialize();
mostCurrent._vmapcidades.Initialize();
mostCurrent._vmapdistance.Initialize();
mostCurrent._vmapverrota.Initialize();
mostCurrent._vmapnome.Initialize();
// LoadLayout binds the layout's named views to the matching fields, including the tab menu and the
// list used below.
mostCurrent._activity.LoadLayout("DigitacaoPromotorListagemLayout",mostCurrent.activityBA);
// Tabs are added between beginupdate and endupdate; their order fixes the indexes 0 to 5 that
// TabClick switches on.
mostCurrent._astabmenu_horizontal._beginupdate();
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255,11,67,81),"Clientes",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(62140)),false,24.0F,Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255,11,67,81),"Rota",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61464)),false,24.0F,Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255,11,67,81),"Cidade",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(62071)),false,24.0F,Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255,11,67,81),"Posit.",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61735)),false,24.0F,Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255,11,67,81),"Titulo",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61654)),false,24.0F,Colors.White),"");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255,11,67,81),"Pesq.",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61442)),false,24.0F,Colors.White),"");
mostCurrent._astabmenu_horizontal._endupdate();
// Loads the first tab directly, listing all clients ordered by name.
_astabmenu_horizontal_tabclick(0);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
if (!mostCurrent._starter._vsql.IsInitialized()) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
return "";
}
public static void  _astabmenu_horizontal_tabclick(int _index) throws Exception{
// Starts the tab sub without waiting for it.
new ResumableSub_ASTabMenu_horizontal_TabClick(null,_index).resume(processBA, null);
}
/**
 * Maps a tab index to a query: 0 lists all clients, 1 route clients, 2 a picked city, 3 a picked
 * supplier, 4 clients with overdue titles and 5 a name search. Every path then rebuilds the list
 * and positions it.
 */
public static class ResumableSub_ASTabMenu_horizontal_TabClick extends BA.ResumableSub {
public ResumableSub_ASTabMenu_horizontal_TabClick(menuclienteslista parent,int _index) {
this.parent = parent;
this._index = _index;
}
menuclienteslista parent;
int _index;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog covers the whole load and is hidden at state 36.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Clientes"),false);
continue;

case 1:
// State 18 is the default, so an unknown index skips straight to rebuilding the list.
this.state = 18;
if (_index==0) {
this.state = 3;
}else if(_index==1) {
this.state = 5;
}else if(_index==2) {
this.state = 7;
}else if(_index==3) {
this.state = 9;
}else if(_index==4) {
this.state = 11;
}else if(_index==5) {
this.state = 13;
}
continue;

case 3:
this.state = 18;
// WaitFor suspends here; state 37 stores the result and moves on to 18.
Common.WaitFor("complete", processBA, this, _carregaclientes(0));
this.state = 37;
return;

case 5:
this.state = 18;
Common.WaitFor("complete", processBA, this, _carregaclientes(1));
this.state = 38;
return;

case 7:
this.state = 18;
// The city picker is modal and its query finishes inside the call, because CarregaClientes has no
// wait; the cursor is therefore already replaced when state 18 rebuilds the list. After a cancel
// the old cursor is redrawn.
_vbotaocidade();
continue;

case 9:
this.state = 18;
// The supplier sub runs its picker and query before reaching its own WaitFor, so the new cursor is
// in place when this sub continues to state 18.
_vbotaofornecedor();
continue;

case 11:
this.state = 18;
Common.WaitFor("complete", processBA, this, _carregaclientes(4));
this.state = 39;
return;

case 13:
this.state = 14;
// State 40 stores the dialog result, and state 14 queries again only when it is 1.
Common.WaitFor("complete", processBA, this, _vbotaoalfa());
this.state = 40;
return;

case 14:
this.state = 17;
if (_result==1) {
this.state = 16;
}
continue;

case 16:
this.state = 17;
Common.WaitFor("complete", processBA, this, _carregaclientes(3));
this.state = 41;
return;

case 17:
this.state = 18;
continue;

case 18:
this.state = 19;
// Always rebuilds the list from the current cursor, even when a picker was cancelled.
Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 42;
return;

case 19:
//first load jumps to the nearest client, later loads to the top of the list
this.state = 36;
// _vprimeiravez is 0 only until the first load finishes.
if (_vprimeiravez==0) {
this.state = 21;
}else {
this.state = 29;
}
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 27;
// The jump to the nearest client needs GPS, but the first-load flag is set either way.
if (starter._vgpsativado) {
this.state = 24;
}
continue;

case 24:
this.state = 27;
_calculadistanciaproximocliente();
continue;

case 27:
this.state = 36;
_vprimeiravez = 1;
continue;

case 29:
this.state = 30;
continue;

case 30:
this.state = 35;
// Guards the jump against an empty list.
if (mostCurrent._clvlistagem._getsize()>0) {
this.state = 32;
}
continue;

case 32:
this.state = 35;
mostCurrent._clvlistagem._jumptoitem(0);
continue;

case 35:
this.state = 36;
continue;

case 36:
this.state = -1;
Common.ProgressDialogHide();
// Waits 100 ms before hiding the keyboard at state 43.
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 43;
return;

case 37:
case 38:
case 39:
this.state = 18;
_result = (Integer) result[0];
continue;

case 40:
this.state = 14;
_result = (Integer) result[0];
continue;

case 41:
this.state = 17;
_result = (Integer) result[0];
continue;

case 42:
this.state = 19;
_result = (Integer) result[0];
continue;

case 43:
this.state = -1;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
continue;

default:
continue;
        }
    }
}
}
/**
 * Finds the client nearest the current GPS position among the rows with coordinates and scrolls
 * the list to it.
 */
public static void  _calculadistanciaproximocliente() throws Exception{
new ResumableSub_CalculaDistanciaProximoCliente(null).resume(processBA, null);
}
public static class ResumableSub_CalculaDistanciaProximoCliente extends BA.ResumableSub {
public ResumableSub_CalculaDistanciaProximoCliente(menuclienteslista parent) {
this.parent = parent;
}
menuclienteslista parent;
LocationWrapper _xlocation = null;
LocationWrapper _xlocationto = null;
double _vmenordistancia = 0;
double _vdistancia = 0;
int _vindex = 0;
int _y = 0;
int step7;
int limit7;
String[] _vstr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xlocation = new LocationWrapper();
_xlocationto = new LocationWrapper();
// Starts from 1E17 km, so the first real distance always becomes the minimum.
_vmenordistancia = 1E17;
_vdistancia = 0;
// Stays -1 when no client has coordinates, and then no jump happens.
_vindex = -1;
_xlocation.Initialize2(starter._vlatitudeatual,starter._vlongitudeatual);
continue;

case 1:
this.state = 12;
this.step7 = 1;
// Loop over the map: state 18 tests, 3 to 11 is the body, 19 steps. An empty map gives a limit of
// -1, so the body never runs.
this.limit7 = mostCurrent._vmapdistance.getSize()-1;
_y = 0;
this.state = 18;
continue;

case 18:
this.state = 12;
if ((step7 > 0 && _y <= limit7) || (step7 < 0 && _y >= limit7)) this.state = 3;
continue;

case 19:
this.state = 18;
_y = 0 + _y + step7;
continue;

case 3:
this.state = 4;
_vstr = new String[0];
Arrays.fill(_vstr,"");
_xlocationto = new LocationWrapper();
continue;

case 4:
//clients without coordinates are skipped
this.state = 11;
// A row with empty latitude and longitude stores ",,7" (for row 7), whose first two characters are
// ",,".
if (!utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_y)),0,2).equals(",,")) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_vstr = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_y)));
// Coordinates are parsed to numbers and passed back as strings, which is the form Initialize2
// receives here.
_xlocationto.Initialize2(BA.NumberToString(Double.parseDouble(_vstr[0])+0.0),BA.NumberToString(Double.parseDouble(_vstr[1])+0.0));
// DistanceTo gives meters, so 2500 m becomes 2.5 km.
_vdistancia = ((double) _xlocation.DistanceTo(_xlocationto.getObject()))/1000.0;
continue;

case 7:
this.state = 10;
if (_vdistancia<_vmenordistancia) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_vmenordistancia = _vdistancia;
// The third part is the cursor row, which is also the list index because CarregaGrid adds one item
// per row in order.
_vindex = (int) (Double.parseDouble(_vstr[2])+0.0);
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 19;
continue;

case 12:
this.state = 17;
if (_vindex!=-1) { 
this.state = 14;
}
continue;

case 14:
this.state = 17;
//jumps to the nearest client
mostCurrent._clvlistagem._jumptoitem(_vindex);
continue;

case 17:
this.state = -1;
// Sleeps 1 ms before the sub ends.
Common.Sleep(mostCurrent.activityBA,this,1);
this.state = 20;
return;

case 20:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
/**
 * Runs the client query for a type: 0 all, 1 route, 2 city, 3 name search, 4 overdue titles, 5 no
 * positivation for the chosen supplier. It completes with 0.
 */
public static Common.ResumableSubWrapper  _carregaclientes(int _vtipo) throws Exception{
ResumableSub_CarregaClientes rsub = new ResumableSub_CarregaClientes(null,_vtipo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaClientes extends BA.ResumableSub {
public ResumableSub_CarregaClientes(menuclienteslista parent,int _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
menuclienteslista parent;
int _vtipo;
String _vquery = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
// All work happens in state 0 with no wait, so the cursor is replaced before this call returns.
this.state = -1;
_vquery = "";
// The inner UNION gives each client one row per matching condition with one flag set, plus a final
// all-zero row so every client appears; the middle query sums the flags per client. B is 2 when
// situacao is 2, else 1 for a non-positive credit limit; C marks overdue titles; E and F hold the
// month numbers of orders one and two months back; G marks no positivation for _vfornecedor.
StringBuilder builder = new StringBuilder()
        .append("Select   case when strftime('%W',ifnull((select max(date(hp.dataPedido)) from historicopedido hp where idCliente = hp.cliente),'')) = strftime('%W','now') then 2 when strftime('%m',ifnull((select max(date(hp.dataPedido)) from historicopedido hp where idCliente = hp.cliente),'')) = strftime('%m','now') then 1 else 0 end ||'_'||  B ||'_'||  C ||'_'|| D ||'_'|| idCliente ||'_'|| TRIM(nome) ||'_'|| cidade ||'_'|| estado  ||'_'|| nomeFantasia ||'_'|| E ||'_'|| F ||'_',  ordem, Coordenadas, ifnull((select max(date(hp.dataPedido)) from historicopedido hp where idCliente = hp.cliente),'') ultimo_pedido, IFNULL(strftime('%d/%m',data_proxima_visita),'') dtProximaVisita, G, Situacao, Razao_Social from  (Select   sum(A) A,  sum(B) B,  sum(C) C,  sum(D) D, sum(E) E, sum(F) F, b.idCliente idCliente, CASE WHEN TRIM(upper(b.nome_fantasia))='' THEN TRIM(upper(b.razao_social)) ELSE TRIM(upper(b.nome_fantasia)) END nome,  trim(upper(b.cidade)) cidade, b.estado estado, upper(b.logradouro) nomeFantasia ,  ifnull((Select z.ordem from roteiro z where b.idCliente = z.cliente ),0) 'ordem', b.latitude || ',' || b.longitude 'Coordenadas', b.data_proxima_visita , sum(G) G, b.situacao 'Situacao', b.razao_social Razao_Social from (   Select   a.idCliente, strftime('%m','now') as 'A', 0 as 'B', 0 as 'C', 0 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from     cliente a  where    exists (Select CASE WHEN strftime('%W', x.dataPedido) = strftime('%W', 'now') THEN 1 ELSE 2 END from historicopedido x                   where a.idCliente = x.cliente   And x.dataPedido >= datetime('now','start of month') And x.totalPedido > 0  ) union   Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 0 as 'D', strftime('%m','now','-1 month') as 'E', 0 as 'F'  , 0 as 'G'  from     cliente a  where    exists (Select 1 from historicopedido x                   where a.idCliente = x.cliente   And x.dataPedido >= datetime('now','start of month','-1 month') And x.dataPedido < datetime('now','start of month')  And x.totalPedido > 0   ) union   Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 0 as 'D', 0 as 'E', strftime('%m','now','-2 month') as 'F'  , 0 as 'G'  from     cliente a  where    exists (Select 1 from historicopedido x                   where a.idCliente = x.cliente   And x.dataPedido >= datetime('now','start of month','-2 month') And x.dataPedido < datetime('now','start of month','-1 month')  And x.totalPedido > 0   ) union   Select   a.idCliente, 0 as 'A', CASE WHEN a.situacao=2 THEN 2 ELSE 1 END as 'B', 0 as 'C', 0 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from     cliente a  where    a.situacao=2 or exists (Select 1 from credito_cliente x                   where a.idCliente = x.cliente                   And   x.saldoLimite <= 0 )  union   Select   a.idCliente, 0 as 'A', 0 as 'B', 1 as 'C', 0 as 'D', 0 as 'E', 0 as 'F'  , 0 as 'G'  from     cliente a   where    exists (Select 1 from titulo_receber x                   where a.idCliente = x.cliente                   And   x.atraso > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 0 as 'D', 0 as 'E', 0 as 'F', 1 as 'G'  from     cliente a   where    NOT exists (Select 1 from cliente_positivacao x                   where a.idCliente = x.cd_cliente                   And   x.cd_fornecedor = ")
        .append(BA.NumberToString(_vfornecedor))
        .append(" AND x.vl_mes > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 1 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from     cliente a  where    exists (Select 1 from roteiro x                       where a.idCliente = x.cliente)   union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 2 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from    cliente a where      exists (Select 1 from visitas x where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) and x.tipo = 'P' )           union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 4 as 'D', 0 as 'E', 0 as 'F' , 0 as 'G'  from    cliente a where      exists (Select 1 from visitas x where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) and x.tipo = 'V' ) UNION Select a.idCliente, 0 As 'A', 0 As 'B', 0 As 'C', 0 As 'D', 0 as 'E', 0 as 'F', 0 as 'G'  FROM cliente a  ) As a1, cliente b  where    a1.idCliente = b.idCliente  ");
// Type 4 keeps the joined rows with overdue titles before grouping.
builder.append(utils._se(mostCurrent.activityBA,_vtipo==4," AND A1.C > 0 ",""));
// Type 2 compares the upper-cased city; quotes are doubled so a name with an apostrophe keeps the
// SQL valid.
builder.append(utils._se(mostCurrent.activityBA,_vtipo==2," AND UPPER(b.cidade)='"+_vcidade.toUpperCase().trim().replace("'","''")+"' ",""));
boolean _geral = _vtipo==3;
// The name filter matches inside "id-NAME-Razao_Social", so "SILVA" matches "15-MERCADO
// SILVA-..."; search type "R" also requires D > 0.
String _filtronome = " AND (b.idCliente||'-'||UPPER(b.nome_fantasia)||'-'||Razao_Social LIKE '%"+_vnome.toUpperCase().trim().replace("'","''")+"%') "+BA.ObjectToString(_vtipopesq.equals("R") ? " AND D > 0 " : "");
// Type 3 adds the name filter; otherwise type 5 adds the G > 0 supplier filter, and other types
// add a blank.
builder.append(utils._se(mostCurrent.activityBA,_geral,_filtronome,utils._se(mostCurrent.activityBA,_vtipo==5," AND A1.G > 0 "," ")))
        .append("group by b.idCliente, b.nome_fantasia, b.cidade, b.estado ) As a2 ");
// Type 1 filters on the summed D after grouping and orders by route order; all other types order
// by name.
builder.append(utils._se(mostCurrent.activityBA,_vtipo==1," where ( a2.D > 0 ) ","")).append(" order by ");
_vquery = builder.append(utils._se(mostCurrent.activityBA,_vtipo==1," ordem ","nome ")).toString();
// The first column joins, with underscores, the positivation status (2 if the last order falls in
// the current week number, 1 if in the current month number, else 0), B, C, D, id, name, city,
// state, upper-cased address, E and F.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_vquery));
Common.LogImpl("746989373",_vquery,0);
// Yields three month numbers, for example 03, 02 and 01 in March, used as label texts.
_vstrmes = Regex.Split("_",starter._vsql.ExecQuerySingleResult("Select strftime('%m','now') ||'_'|| strftime('%m','now','-1 month') ||'_'|| strftime('%m','now','-2 month') ||'_'"));
// Cleared so a later search does not keep the route restriction.
_vtipopesq = "";
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
        }
    }
}
}

/**
 * Rebuilds the list from _vcursor: resets the counters, adds one placeholder per row, fills the
 * lookup maps, sets the title and completes with 0.
 */
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(menuclienteslista parent) {
this.parent = parent;
}
menuclienteslista parent;
int _n = 0;
String[] _vstr = null;
String[] _vstr2 = null;
int step6;
int limit6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Counters start from zero on each rebuild; the maps are not reset here.
_vquantclientes = 0;
_vquantpositivados = 0;
mostCurrent._clvlistagem._clear();
continue;

case 1:
this.state = 8;
// For an empty cursor no item is added and the loader is not reinitialized.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
// Binds the loader to the list with the event prefix "PCLV".
mostCurrent._pclv._initialize(mostCurrent.activityBA,menuclienteslista.getObject(),"PCLV",mostCurrent._clvlistagem);
continue;

case 4:
this.state = 7;
this.step6 = 1;
this.limit6 = mostCurrent._vcursor.getRowCount()-1;
_n = 0;
this.state = 9;
continue;

case 9:
this.state = 7;
if ((step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6)) this.state = 6;
continue;

case 10:
this.state = 9;
_n = 0 + _n + step6;
continue;

case 6:
this.state = 10;
mostCurrent._vcursor.setPosition(_n);
_vquantclientes++;
_vstr = new String[0];
Arrays.fill(_vstr,"");
// Indexes after the split: 0 status, 1 B, 2 C, 3 D, 4 id, 5 name, 6 city, 7 state, 8 address, 9 E,
// 10 F.
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2(0));
// A row counts as positivated when its status is 1 or 2, that is, a last order this week or month.
if (!_vstr[0].equals("0")) {
_vquantpositivados++;
}
mostCurrent._vmapcliente.Put(_vstr[5].toUpperCase(),_n);
mostCurrent._vmapcidades.Put(_vstr[6].toUpperCase(),_n);
mostCurrent._vmapnome.Put(_vstr[5].toUpperCase(),_n);
// Example value "-23.5,-46.6,12" for row 12; an empty pair gives ",,12".
mostCurrent._vmapdistance.Put(_vstr[4],mostCurrent._vcursor.GetString("Coordenadas")+","+BA.NumberToString(_n));
//item value: cursor row and the status flags read by the item click
_vstr2 = new String[2];
Arrays.fill(_vstr2,"");
_vstr2[0] = BA.NumberToString(_n);
// Example: "2,0,1,3,15,02,0" means an order this week, overdue titles, route flags 3, client 15
// and an order last month.
_vstr2[1] = _vstr[0]+","+_vstr[1]+","+_vstr[2]+","+_vstr[3]+","+_vstr[4]+","+_vstr[9]+","+_vstr[10];
// Only a 100dip placeholder carrying the string array is added; the real view is built in
// CreateItem when the item becomes visible.
mostCurrent._pclv._additem(Common.DipToCurrent(100),Colors.Transparent,_vstr2);
continue;

case 7:
this.state = 8;
mostCurrent._pclv._showscrollbar = false;
mostCurrent._pclv._extraitems = 5;
// Commit makes the placeholders part of the list.
mostCurrent._pclv._commit();
continue;

case 8:
this.state = -1;
// Example: 30 positivated out of 120 clients gives " Cli: 120 / Posit: 30 / 25%".
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(" Cli: "+BA.NumberToString(_vquantclientes)+" / Posit: "+BA.NumberToString(_vquantpositivados)+" / "+BA.NumberToString(Common.Round2(((double)_vquantpositivados)/((double)_vquantclientes)*100.0,2))+"%"));
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
        }
    }
}
}

/**
 * _value is the string array from CarregaGrid: the cursor row and the comma-joined status.
 */
public static String  _clvlistagem_itemclick(int _index,Object[] _value) throws Exception{
_xstatuscliente = Regex.Split(",",BA.ObjectToString(_value[1]));
// Index 4 of the status is the client id.
utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",_xstatuscliente[4]);
utils._set_parametro(mostCurrent.activityBA,"STATUS_CLIENTE",BA.ObjectToString(_value[1]));
if (utils._valida_conexao(mostCurrent.activityBA)) { 
// User type 6 opens the promoter detail screen, every other type opens the regular one.
if (starter._vtipousuario==6) { 
Common.StartActivity(processBA,menuclienteselecionadopromotor.getObject());
 }else {
Common.StartActivity(processBA,menuclienteselecionado.getObject());
 };
 }else {
// When the connection check fails, main's Valida_Horario is called later and this screen closes.
Common.CallSubDelayed(processBA,main.getObject(),"Valida_Horario");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * The loader returns the item indexes that need content, and each one gets a panel from CreateItem
 * sized to its placeholder.
 */
public static String  _clvlistagem_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
BA.IterableList _visiveis = mostCurrent._pclv._visiblerangechanged(_firstindex,_lastindex);
int _size = _visiveis.getSize();
for (int _i = 0; _i < _size; _i++) {
int _itemindex = (int) BA.ObjectToNumber(_visiveis.Get(_i));
customlistview._clvitem _item = mostCurrent._clvlistagem._getrawlistitem(_itemindex);
_item.Panel.AddView((View) _createitem((String[]) _item.Value).getObject(),0,0,_item.Panel.getWidth(),_item.Panel.getHeight());
}
return "";
}
/**
 * Builds one row view from its cursor row: status circles for this and the two previous months,
 * overdue, route and credit flags, the name, address, city line, next visit date and GPS distance.
 */
public static B4XViewWrapper  _createitem(String[] _item) throws Exception{
TypefaceWrapper _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Colors are kept as longs and cast to int when applied.
long[] _circlecolors = new long[4];
_circlecolors[0] = Colors.RGB(53,151,118);
_circlecolors[1] = Colors.RGB(188,146,66);
_circlecolors[2] = Colors.RGB(239,83,80);
_circlecolors[3] = Colors.RGB(55,71,103);
B4XViewWrapper _pnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// The panel gets the list width and a tall 500dip height so the layout can be laid out, then
// shrinks to the height of its first child.
_pnl.SetLayoutAnimated(0,0,0,mostCurrent._clvlistagem._asview().getWidth(),Common.DipToCurrent(500));
_pnl.LoadLayout("MenuLayoutItem",mostCurrent.activityBA);
_pnl.SetLayoutAnimated(0,0,0,_pnl.getWidth(),_pnl.GetView(0).getHeight());
// Moves the shared cursor to this item's row, so the GetString calls below read this client.
mostCurrent._vcursor.setPosition((int) Double.parseDouble(_item[0]));
String[] _qt = Regex.Split("_",mostCurrent._vcursor.GetString2(0));
new PanelWrapper().Initialize(mostCurrent.activityBA,"vPanel");
// Status 0 is gray, 1 (an order this month) the first circle color, and any other value a fixed
// ARGB color.
if (_qt[0].equals("0")) { 
mostCurrent._label1.setColor(Colors.LightGray);
mostCurrent._label1.setTextColor(Colors.White);
 }else if(_qt[0].equals("1")) { 
mostCurrent._label1.setColor((int) _circlecolors[0]);
mostCurrent._label1.setTextColor(Colors.White);
 }else {
mostCurrent._label1.setColor(0xFFA50099);
mostCurrent._label1.setTextColor(Colors.White);
 };
mostCurrent._label1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_vstrmes[0]));
mostCurrent._label1.setTextSize((float) (starter._vfontsize*14.0));
mostCurrent._label1.setGravity(Gravity.CENTER);
// E, orders one month back: "0" is gray, anything else the first circle color.
if (_qt[9].equals("0")) { 
mostCurrent._label2.setColor(Colors.LightGray);
mostCurrent._label2.setTextColor(Colors.White);
 }else {
mostCurrent._label2.setColor((int) _circlecolors[0]);
mostCurrent._label2.setTextColor(Colors.White);
 };
mostCurrent._label2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._label2.setText(BA.ObjectToCharSequence(_vstrmes[1]));
mostCurrent._label2.setTextSize((float) (starter._vfontsize*14.0));
mostCurrent._label2.setGravity(Gravity.CENTER);
// F, orders two months back, uses the same rule.
if (_qt[10].equals("0")) { 
mostCurrent._label3.setColor(Colors.LightGray);
mostCurrent._label3.setTextColor(Colors.White);
 }else {
mostCurrent._label3.setColor((int) _circlecolors[0]);
mostCurrent._label3.setTextColor(Colors.White);
 };
mostCurrent._label3.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._label3.setText(BA.ObjectToCharSequence(_vstrmes[2]));
mostCurrent._label3.setTextSize((float) (starter._vfontsize*14.0));
mostCurrent._label3.setGravity(Gravity.CENTER);
// C, overdue titles: non-zero gets the third circle color.
if (_qt[2].equals("0")) { 
mostCurrent._label4.setColor(Colors.LightGray);
mostCurrent._label4.setTextColor(Colors.White);
 }else {
mostCurrent._label4.setColor((int) _circlecolors[2]);
mostCurrent._label4.setTextColor(Colors.White);
 };
mostCurrent._label4.setTypeface(_tf.getObject());
mostCurrent._label4.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61654))));
mostCurrent._label4.setTextSize((float) (starter._vfontsize*14.0));
mostCurrent._label4.setGravity(Gravity.CENTER);
// D of 0 or 2 (no route entry, or only a P visit) is gray; any other value colors the icon and
// records the coordinates for the route map, so only rows already drawn reach that map.
if (_qt[3].equals("0") || _qt[3].equals("2")) { 
mostCurrent._label5.setColor(Colors.LightGray);
mostCurrent._label5.setTextColor(Colors.White);
 }else {
mostCurrent._label5.setColor((int) _circlecolors[3]);
mostCurrent._label5.setTextColor(Colors.White);
mostCurrent._vmapverrota.Put(_qt[8],mostCurrent._vcursor.GetString("Coordenadas"));
 };
mostCurrent._label5.setTypeface(_tf.getObject());
mostCurrent._label5.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61464))));
mostCurrent._label5.setTextSize((float) (starter._vfontsize*14.0));
mostCurrent._label5.setGravity(Gravity.CENTER);
// B: 0 is gray, 2 red, and any other value the second circle color.
if (_qt[1].equals("0")) { 
mostCurrent._label6.setColor(Colors.LightGray);
mostCurrent._label6.setTextColor(Colors.White);
 }else if(_qt[1].equals("2")) { 
mostCurrent._label6.setColor(Colors.Red);
mostCurrent._label6.setTextColor(Colors.White);
 }else {
mostCurrent._label6.setColor((int) _circlecolors[1]);
mostCurrent._label6.setTextColor(Colors.White);
 };
mostCurrent._label6.setTypeface(_tf.getObject());
mostCurrent._label6.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61781))));
mostCurrent._label6.setTextSize((float) (starter._vfontsize*14.0));
mostCurrent._label6.setGravity(Gravity.CENTER);
mostCurrent._labelnome.setColor(Colors.Transparent);
mostCurrent._labelnome.setTextColor(Colors.Black);
mostCurrent._labelnome.setText(BA.ObjectToCharSequence(_qt[5]));
mostCurrent._labelnome.setTextSize((float) (((double) _vfonterazao)*starter._vfontsize));
mostCurrent._labelnome.setGravity(Gravity.LEFT);
mostCurrent._labelnome.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._labelendereco.setColor(Colors.Transparent);
mostCurrent._labelendereco.setTextColor(Colors.Black);
mostCurrent._labelendereco.setText(BA.ObjectToCharSequence(_qt[8]));
mostCurrent._labelendereco.setTextSize((float) (((double) _vfontefantasia)*starter._vfontsize));
mostCurrent._labelendereco.setGravity(Gravity.LEFT);
mostCurrent._labelcidade.setColor(Colors.Transparent);
mostCurrent._labelcidade.setTextColor(Colors.Black);
// Example: "15 - CAMPINAS/SP" with the company name on the next line.
mostCurrent._labelcidade.setText(BA.ObjectToCharSequence(_qt[4]+" - "+_qt[6]+"/"+_qt[7]+"\n"+mostCurrent._vcursor.GetString("Razao_Social")));
mostCurrent._labelcidade.setTextSize((float) (((double) _vfontefantasia)*starter._vfontsize));
mostCurrent._labelcidade.setGravity(Gravity.LEFT);
double _distancia = 0;
// Distance is computed only with GPS on; a parse failure leaves it at 0 and logs the message.
if (starter._vgpsativado) { 
LocationWrapper _xlocation = new LocationWrapper();
LocationWrapper _xlocationto = new LocationWrapper();
try {
String[] _vstr = Regex.Split(",",mostCurrent._vcursor.GetString("Coordenadas"));
_xlocation.Initialize2(starter._vlatitudeatual,starter._vlongitudeatual);
_xlocationto.Initialize2(BA.NumberToString(Double.parseDouble(_vstr[0])+0.0),BA.NumberToString(Double.parseDouble(_vstr[1])+0.0));
float _distanciato = _xlocation.DistanceTo(_xlocationto.getObject());
double _km = ((double) _distanciato)/1000.0;
//distance in km rounded to two decimals
_distancia = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(BA.NumberToString(_km).replace(",","")),1,2,2,false));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("747186058",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
mostCurrent._labeldata.setColor(Colors.LightGray);
mostCurrent._labeldata.setTextColor(Colors.Black);
mostCurrent._labeldata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("dtProximaVisita")));
mostCurrent._labeldata.setTypeface(TypefaceWrapper.getFONTAWESOME());
String _proximavisita;
// dtProximaVisita is "dd/mm"; when empty, today's date is used and its first five characters are
// shown.
if (mostCurrent._vcursor.GetString("dtProximaVisita").equals("")) {
_proximavisita = DateTime.Date(DateTime.getNow());
} else {
_proximavisita = mostCurrent._vcursor.GetString("dtProximaVisita");
}
mostCurrent._labeldata.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(Common.Chr(61555)))+" "+BA.ObjectToString(_proximavisita.substring(0,5))+"\n"+BA.ObjectToString(Character.valueOf(Common.Chr(61476)))+" "+BA.NumberToString(_distancia)+" KM"));
mostCurrent._labeldata.setTextSize(10.0F);
mostCurrent._labeldata.setGravity(Gravity.CENTER);
return _pnl;
}
/**
 * Empty body; awaited "complete" results are read from result[0] by the waiting subs.
 */
public static void  _complete(int _result) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Resets this screen's views, maps and counters each time an activity instance is created.
 */
public static String  _globals() throws Exception{
mostCurrent._ime = new IME();
mostCurrent._wv = new WebViewWrapper();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._vmapcliente = new Map();
mostCurrent._vmapclienterota = new Map();
mostCurrent._vmapcidades = new Map();
mostCurrent._vmapnome = new Map();
mostCurrent._vcursor = new SQL.CursorWrapper();
_vcidade = "";
_vnome = "";
_vtipopesq = "";
mostCurrent._vmapdistance = new Map();
mostCurrent._vmapverrota = new Map();
_vstrmes = new String[3];
Arrays.fill(_vstrmes,"");
// Base sizes for the name (19) and address (14) lines before scaling.
_vfonterazao = 19;
_vfontefantasia = 14;
_vfornecedor = 0;
_vquantclientes = 0;
_vquantpositivados = 0;
// Reset per instance, so each new instance jumps to the nearest client once more.
_vprimeiravez = 0;
mostCurrent._astabmenu_horizontal = new astabmenu();
mostCurrent._clvlistagem = new customlistview();
mostCurrent._pclv = new preoptimizedclv();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._labelcidade = new LabelWrapper();
mostCurrent._labelendereco = new LabelWrapper();
mostCurrent._labelnome = new LabelWrapper();
mostCurrent._labeldata = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_xstatuscliente = new String[0];
Arrays.fill(_xstatuscliente,"");
return "";
}
/**
 * Lets the user pick a city from the cities of the rows last loaded and queries that city.
 */
public static String  _vbotaocidade() throws Exception{
List _vlist = new List();
_vlist.Initialize();
// Map keys are unique, so each city appears once.
int _limit = mostCurrent._vmapcidades.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
_vlist.Add(mostCurrent._vmapcidades.GetKeyAt(_i));
}
// Sorted in ascending order.
_vlist.Sort(true);
// A modal list that returns the chosen index or DialogResponse.CANCEL.
int _vresp = Common.InputList(_vlist,BA.ObjectToCharSequence("Selecione a cidade"),-1,mostCurrent.activityBA);
if (_vresp != DialogResponse.CANCEL) {
_vcidade = BA.ObjectToString(_vlist.Get(_vresp));
// Not awaited; the query completes inside this call, before TabClick rebuilds the list.
_carregaclientes(2);
}
return "";
}
/**
 * Lets the user pick a supplier and lists the clients without positivation for it.
 */
public static void  _vbotaofornecedor() throws Exception{
new ResumableSub_vBotaoFornecedor(null).resume(processBA, null);
}
public static class ResumableSub_vBotaoFornecedor extends BA.ResumableSub {
public ResumableSub_vBotaoFornecedor(menuclienteslista parent) {
this.parent = parent;
}
menuclienteslista parent;
List _vlist = null;
SQL.CursorWrapper _vcursortmp = null;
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
_vlist = new List();
_vlist.Initialize();
_vcursortmp = new SQL.CursorWrapper();
// Only suppliers with at least one product are listed, each as "id-nome".
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT DISTINCT f.id ||'-'||f.nome FROM fornecedor f where exists (select 1 from produto p where p.fornecedor = f.id)"));
continue;

case 1:
// Loop states: 9 tests, 3 adds a row, 10 steps; an empty result skips straight to state 4.
this.state = 4;
this.step5 = 1;
this.limit5 = _vcursortmp.getRowCount()-1;
_n = 0;
this.state = 9;
continue;

case 9:
this.state = 4;
if ((step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5)) this.state = 3;
continue;

case 10:
this.state = 9;
_n = 0 + _n + step5;
continue;

case 3:
this.state = 10;
_vcursortmp.setPosition(_n);
_vlist.Add(_vcursortmp.GetString2(0));
continue;

case 4:
this.state = 5;
_vlist.Sort(true);
_vresp = 0;
// Modal, returning the chosen index or DialogResponse.CANCEL.
_vresp = Common.InputList(_vlist,BA.ObjectToCharSequence("Selecione a Familia"),-1,mostCurrent.activityBA);
continue;

case 5:
this.state = 8;
// A cancel ends the sub without changing the supplier or the cursor.
if (_vresp != DialogResponse.CANCEL) {
this.state = 7;
}
continue;

case 7:
this.state = 8;
// The chosen entry goes through utils._getid and utils._val to give the number used in the G
// filter.
_vfornecedor = (int) utils._val(mostCurrent.activityBA,utils._getid(mostCurrent.activityBA,BA.ObjectToString(_vlist.Get(_vresp))));
// The query runs inside this call; the sub then suspends and resumes at state 11.
Common.WaitFor("complete", processBA, this, _carregaclientes(5));
this.state = 11;
return;

case 8:
this.state = -1;
continue;

case 11:
this.state = 8;
_result = (Integer) result[0];
continue;

default:
continue;
        }
    }
}
}
/**
 * Loads the assets template Mapa.html, fills its origin, waypoint and destination placeholders
 * from the recorded route coordinates, and shows it in a full-screen dialog WebView.
 */
public static String  _verrotamapa_click() throws Exception{
// With no route rows drawn yet, only a toast is shown.
if (mostCurrent._vmapverrota.getSize() == 0) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma rota encontrada..."),false);
return "";
}
mostCurrent._wv.Initialize(mostCurrent.activityBA,"wv");
String _html = File.GetText(File.getDirAssets(),"Mapa.html");
//first route point is the origin, the last one the destination, the rest are waypoints
String[] _origem = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt(0)));
// The first recorded route point is the origin.
_html = _html.replace("VAR_ORIGIN"," { lat: "+_origem[0]+", lng: "+_origem[1]+"}");
// Example: with 4 points, indexes 1 and 2 become waypoints; with 1 point the loop is skipped and
// origin equals destination.
int _limit = mostCurrent._vmapverrota.getSize()-2;
String _waypoints = "[";
for (int _i = 1; _i <= _limit; _i++) {
String[] _ponto = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt(_i)));
_waypoints = _waypoints+"{location: new google.maps.LatLng("+_ponto[0]+", "+_ponto[1]+") ,\tstopover: true } ,";
}
// The trailing comma is dropped before closing the array, and no waypoints gives "[]".
_html = _html.replace("VAR_WAYPOINTS",(_waypoints.endsWith(",") ? _waypoints.substring(0,_waypoints.length()-1) : _waypoints)+"]");
Map _rotas = mostCurrent._vmapverrota;
// The last recorded point is the destination.
String[] _destino = Regex.Split(",",BA.ObjectToString(_rotas.GetValueAt(_rotas.getSize()-1)));
_html = _html.replace("VAR_DESTIN"," { lat: "+_destino[0]+", lng: "+_destino[1]+"}");
mostCurrent._wv.LoadHtml(_html);
InputDialog.CustomDialog _dialog = new InputDialog.CustomDialog();
// The WebView takes the full screen width and height inside the dialog.
_dialog.AddView(mostCurrent._wv.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_dialog.Show("Mapa da Rota","","","",mostCurrent.activityBA,(Bitmap) Common.Null);
return "";
}
/**
 * Empty handler for the WebView page-finished event.
 */
public static String  _wv_pagefinished(String _url) throws Exception{
return "";
}
}
