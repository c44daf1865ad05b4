/*
 * Lists the orders stored on the device in a table under a custom action bar, and from there opens
 * the order entry screen to add or edit an order, or deletes the selected order from the local
 * SQLite database. The Android lifecycle methods forward each event to the BA runtime, which calls
 * the underscore-prefixed subs by name: _globals and _activity_create after the first layout, then
 * _activity_resume, _activity_pause, key presses and table cell clicks. Activity_Create and
 * ACB_ItemClicked are resumable state machines. Before opening the order screen they check route,
 * GPS distance, overdue titles and blocked status through parameters kept by utils. State is
 * shared through the static mostCurrent and processBA fields and through _vcursor, whose current
 * position is the selected row read by edit and delete.
 */
package pridetia.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class digitacaopedidolistagem extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause sets it to null unless dontPause is
	 * set, and every static sub below reads it, so those subs act on whichever instance is
	 * current.
	 */
	public static digitacaopedidolistagem mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout. Each onCreate resets it, so a
	 * recreated instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process is raised, and is passed to that
	 * sub as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and kept across later instances, so subs and
	 * process state outlive any single activity object.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout runs. onResume relies on that null to tell creation apart
     * from an ordinary resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event, but it leaves mostCurrent set and the
     * runtime unpaused.
     */
    public static boolean dontPause;
    
    /**
     * Cached answers to subExists for the key subs. Null means not yet checked, so each lookup
     * happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	public digitacaopedidolistagem() {
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance in the process builds the shared BA, loads its subs and records the
        // display density. Later instances instead finish any leftover previous instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.digitacaopedidolistagem");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopedidolistagem).");
				p.finish();
			}
		}
        // Events stay blocked as paused until afterFirstLayout has built the views, so no sub runs
        // against a screen that does not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Drops the previous instance's activity BA reference until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size until Android measures it, so views cannot be placed by
        // percentage yet.
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; in every case
        // wl is also handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once. It quits
	 * early if creation already finished or no instance is current.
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
			// Copies the measured height and width into the layout params before the subs start
			// adding views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.digitacaopedidolistagem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids restart for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: on the first creation it raises SHELL, then CREATE with this instance's
        // objects, and rebinds the activity wrapper to the new BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.digitacaopedidolistagem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals, which creates the action bar,
        // icons, cursor and table, and only then activity_create, which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaopedidolistagem) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen; when this instance is no longer
		// current, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedidolistagem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The method is looked up by reflection, so the call is only made on API 11 or later; the
        // menu is rebuilt from the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            }
		// A hook that returns true takes over the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is invoked reflectively, so it only resolves on API 11
				        // or later, and only for items flagged for the bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the lowercased event name plus "_click". For example, an item
			// with event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id raises activity_actionbarhomeclick and is consumed; every other item
    // goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when the sub exists, which avoids a lookup failure for
       // screens that do not handle it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised with the menu item's title as sender, and returns true so Android treats the
			// click as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaopedidolistagem.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On API 18 or later the back key is consumed at once and the keypress sub runs on a
		    // posted runnable. Whether the activity finishes is decided there, after onKeyDown has
		    // returned.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
		        HandleKeyDelayed hk = new HandleKeyDelayed();
		        hk.kc = keyCode;
		        BA.handler.post(hk);
		        return true;
		    }
		    else {
				// Other keys run the sub synchronously; a false result passes the key on to the
				// default handling.
				if (!new HandleKeyDelayed().runDirectly(keyCode))
					return super.onKeyDown(keyCode, event);
                else
                    return true;
            }
		}
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress, either posted with kc set or called directly. It decides whether the
     * key is consumed and whether back closes the screen.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result counts as handled. For example, _activity_keypress returns
            // true for back once the action bar exists, so back is swallowed. A false result for
            // back finishes the activity, and a false result for any other key returns false.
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
		// Checks for activity_keyup only once. A null or true result from it consumes the key;
		// otherwise the default handling runs.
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
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box so it does not outlive the pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopedidolistagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopedidolistagem) Pause event (activity is not paused). **");
        // isFinishing is passed as UserClosed, which _activity_pause uses to reset
        // FORM_PEDIDO_CARREGADO.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The instance is remembered only when it is not finishing, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance, so the next onCreate has nothing left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised inline, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly so a queued message does not keep a destroyed activity alive. run
      * skips the message when another instance has become current.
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
                BA.LogInfo("** Activity (digitacaopedidolistagem) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The runtime gets the full result including data, while the hook receives only the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported separately, paired with whether its grant result equals
            // 0, the platform's granted value.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * wrapped in a RuntimeException, which aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * _globals creates _acb, the four icons, _vcursor and _table1. The other module references below
 * are not assigned anywhere in this class.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
/**
 * Shared by _carregagrid, the cell clicks, edit and delete. Its current position is the selected
 * order row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Rebuilt on every _carregagrid, and its _selectedrow is set by the cell-click subs.
 */
public pridetia.comercial.table _table1 = null;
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
 * Declares no process-level state and returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the resumable sub with a null parent. The parent.mostCurrent reads inside still work
 * because mostCurrent is static, and Java resolves it without dereferencing parent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back to the switch. After a WaitFor the method returns
 * and is resumed later at the saved state, with the dialog result in result. State -1 ends it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(pridetia.comercial.digitacaopedidolistagem parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
pridetia.comercial.digitacaopedidolistagem parent;
boolean _firsttime;
int _vvalida = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Marks the order list as loaded; _activity_pause sets this back to "N" when the user closes the
// screen.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
if (true) break;

case 1:
this.state = 6;
// Deletes the cached listdigitados file if one exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"listdigitados")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"listdigitados");
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// Opens the shared database from the starter's path if it is not already open, because the checks
// and the grid below query it.
if (parent.mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = 13;
// Blanks the order header parameters so the next order entry starts empty.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_DATA_EMBARQUE","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_TIPO_PEDIDO","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_COND_CLIENTE","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_ORDEM_COMPRA","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_OBSERVACAO","");
if (true) break;

case 13:
this.state = 46;
// Checks run only when CHAMA_DIGITACAO is "S". Otherwise control jumps to state 46, which only
// builds the screen.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO")).equals("S")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
// _vvalida comes from _cliente_roteiro for the current client with "P". A value of 0 lets the flow
// continue to the title checks, and any non-zero value keeps the order screen closed.
_vvalida = parent.mostCurrent._utils._cliente_roteiro(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"),"P");
if (true) break;

case 16:
this.state = 31;
// Trace: with "S" and _vvalida 2, the path is 18, 19, 23 (off-route message), 24, 46, and no order
// screen opens. With "N" and _vvalida 2, it is 26, 27, 30, 46 with no message. With _vvalida 0, or
// any other parameter value, it goes to 31.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("S") && _vvalida!=0) { 
this.state = 18;
}else if((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("N") && _vvalida!=0) { 
this.state = 26;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (_vvalida==1) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
// The message shows the configured DISTANCIA_GPS limit and the distance that utils stored in
// _vdistanciacliente.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+parent.mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
 if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
 if (true) break;

case 24:
this.state = 46;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_vvalida==1) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+parent.mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
 if (true) break;

case 30:
this.state = 46;
if (true) break;

case 31:
this.state = 38;
// Overdue titles block the order only when DIGITA_EM_ATRASO is "N".
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DIGITA_EM_ATRASO")).equals("N")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 37;
if (parent.mostCurrent._utils._pega_titulo_atraso(parent.mostCurrent.activityBA)>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente com titulos em atraso, consulte o financeiro."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),digitacaopedidolistagem.processBA,false);
// Suspends until the dialog raises msgbox_result, then resumes at state 47.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", digitacaopedidolistagem.processBA, this, null);
this.state = 47;
return;
// After the overdue dialog closes, control goes to state 46. The blocked check and the order
// screen are skipped, and only the list is built.
case 47:
this.state = 46;
_result = (Integer) result[0];
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 45;
// The blocked-client check runs only when PERMITE_CLIENTE_BLOQUEADO is "N".
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"PERMITE_CLIENTE_BLOQUEADO")).equals("N")) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
// Any result other than 1 from _pega_cliente_bloqueado shows the blocked message and skips the
// order screen.
if (parent.mostCurrent._utils._pega_cliente_bloqueado(parent.mostCurrent.activityBA)!=1) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente bloqueado, não permite a digitação de pedido."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),digitacaopedidolistagem.processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", digitacaopedidolistagem.processBA, this, null);
this.state = 48;
return;
case 48:
this.state = 46;
_result = (Integer) result[0];
if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = 46;
// Reached only when every enabled check passed. Control then falls through to state 46, so this
// list is still built behind the order screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 46:
this.state = -1;
// Every path ends here. The action bar is built before the grid because _carregagrid places the
// table using the bar's height.
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
_carregagrid();
if (true) break;

            }
        }
    }
}
/**
 * Loads the four icons from assets, creates the bar with event prefix "ACB", and registers home,
 * new, edit and delete actions using the ids from starter. It then adds the bar at the top of the
 * activity, full width and 60 dip tall.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete-36.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos Digitados"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
// The same starter ids are matched in ACB_ItemClicked, so changing them here changes which branch
// runs there.
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Handles an action bar click through a resumable sub with a null parent; static mostCurrent
 * carries the screen state.
 */
public static void  _acb_itemclicked(int _itemid) throws Exception{
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(pridetia.comercial.digitacaopedidolistagem parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
pridetia.comercial.digitacaopedidolistagem parent;
int _itemid;
int _ret = 0;
int _vvalida = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ret = (int) (0);
if (true) break;

case 1:
this.state = 67;
// switchObjectToInt gives the index of the matching id: home 0, new 1, edit 2, delete 3. An
// unmatched id keeps state 67 and ends the sub.
switch (BA.switchObjectToInt(_itemid,parent.mostCurrent._starter._id_action_home,parent.mostCurrent._starter._id_action_novo,parent.mostCurrent._starter._id_action_altera,parent.mostCurrent._starter._id_action_exclui)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 52;
if (true) break;
}
case 3: {
this.state = 58;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 67;
// Home closes this screen.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 29;
// The GPS and route checks run only when VALIDA_GPS is "S"; otherwise control goes straight to
// state 29.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"VALIDA_GPS")).equals("S")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 12;
if (parent.mostCurrent._starter._vgpsativado==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("GPS desligado, impossivel digitar o pedido..."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
// A return without a WaitFor ends the sub; nothing resumes it, so no order screen opens while GPS
// is off.
return;

case 12:
this.state = 13;
_vvalida = parent.mostCurrent._utils._cliente_roteiro(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"),"P");
if (true) break;

case 13:
this.state = 28;
// Same route rules as in Activity_Create, but each blocking branch ends the sub at state 21 or 27.
// That includes the "N" case with a value other than 1, which shows no message.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("S") && _vvalida!=0) { 
this.state = 15;
}else if((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("N") && _vvalida!=0) { 
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
if (_vvalida==1) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+parent.mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
 if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
 if (true) break;

case 21:
this.state = 28;
return;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (_vvalida==1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+parent.mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),digitacaopedidolistagem.processBA);
 if (true) break;

case 27:
this.state = 28;
return;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
// Flags a new order ("N") that should also record a visit.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","S");
if (true) break;

case 30:
this.state = 50;
// In single-client mode ("N") the checks run and the order screen opens. Any other value finishes
// this screen and opens the client list.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"LISTA_CLIENTES")).equals("N")) { 
this.state = 32;
}else {
this.state = 49;
}if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 40;
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DIGITA_EM_ATRASO")).equals("N")) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 39;
if (parent.mostCurrent._utils._pega_titulo_atraso(parent.mostCurrent.activityBA)>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente com titulos em atraso, consulte o financeiro."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),digitacaopedidolistagem.processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", digitacaopedidolistagem.processBA, this, null);
this.state = 68;
return;
// Unlike Activity_Create, after the overdue dialog this flow continues at 39 and 40 to the blocked
// check, and can still open the order screen.
case 68:
this.state = 39;
_result = (Integer) result[0];
 if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = 47;
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"PERMITE_CLIENTE_BLOQUEADO")).equals("N")) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = 46;
if (parent.mostCurrent._utils._pega_cliente_bloqueado(parent.mostCurrent.activityBA)!=1) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente bloqueado, não permite a digitação de pedido."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),digitacaopedidolistagem.processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", digitacaopedidolistagem.processBA, this, null);
this.state = 69;
return;
// After the blocked dialog the sub ends, so no order screen opens.
case 69:
this.state = 46;
_result = (Integer) result[0];
return;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 50;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 49:
this.state = 50;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._menuclienteslista.getObject()));
 if (true) break;

case 50:
this.state = 67;
 if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 56;
// Edit needs at least one row. The order opened is the cursor's current row, which
// _table1_cellclick positions.
if (parent.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","A");
// Passes the selected order's local number to the order screen in alteration mode ("A"), without
// recording a visit.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PEDIDO_SELECIONADO",parent.mostCurrent._vcursor.GetString("pedido.pedidoLocal"));
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","N");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 56:
this.state = 67;
 if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 66;
if (parent.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
// Msgbox2 waits for the user's choice before returning. Only the positive button, labelled OK,
// leads to the deletion.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),digitacaopedidolistagem.mostCurrent.activityBA);
if (true) break;

case 62:
this.state = 65;
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
_excluir_dados();
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Only when the user closed the screen is it marked as no longer loaded; a pause without closing
 * leaves the flag as it was.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 };
return "";
}
/**
 * Reopens the database if needed and marks the screen loaded.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
// The grid is rebuilt only once the action bar exists. While Activity_Create is still waiting on a
// dialog, state 46 builds it later instead.
if (mostCurrent._acb.IsInitialized()) { 
_carregagrid();
 };
return "";
}
/**
 * Runs one of two queries into _vcursor, rebuilds _table1 with 4 or 6 headed columns, fills one
 * row per order, and selects the first row. Each order appears only if it has onAndroid = 1 and at
 * least one pedido_item row, grouped by pedidoLocal.
 */
public static String  _carregagrid() throws Exception{
int _nrheader = 0;
int[] _width = null;
String[] _fs = null;
String[] _al = null;
int _j = 0;
int _i = 0;
String[] _fieldvalue = null;
// A non-cancelable progress dialog is shown and then hidden at the end of this sub.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// "N" lists only the current client's orders as 4 columns. Otherwise it lists all orders with the
// client's name and delivery date as 6 columns, and the LEFT JOIN keeps orders whose client is
// missing.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"LISTA_CLIENTES")).equals("N")) { 
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select strftime('%d/%m/%Y',pedido.dataPedidoLocal) 'Data Emissão', pedido.pedidoLocal 'Pedido Local.', count(pedido_item.sequencia) 'Itens', pedido.totalPedido 'Total Ped', "+ "* FROM PEDIDO, pedido_item WHERE pedido.cliente=? AND pedido.onAndroid = 1 and pedido.pedidoLocal = pedido_item.pedidoLocal group by pedido.pedidoLocal", new String[] {mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")})));
_nrheader = (int) (4);
 }else {
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("Select strftime('%d/%m/%Y',pedido.dataPedidoLocal) 'Data Emissão', pedido.pedidoLocal 'Pedido Local.', count(pedido_item.sequencia) 'Itens', pedido.totalPedido 'Total Ped', cli.razao_social"+ " 'Razão Social', strftime('%d/%m/%Y',dataEmbarque) 'Data Entrega', * FROM PEDIDO, pedido_item LEFT JOIN cliente cli on cli.idCliente = pedido.cliente "+ "WHERE pedido.onAndroid = 1 and pedido.pedidoLocal = pedido_item.pedidoLocal group by pedido.pedidoLocal")));
_nrheader = (int) (6);
 };
// An existing table is cleared before it is initialized again, so reloading does not leave old
// rows behind.
if (mostCurrent._table1._isinitialized) { 
mostCurrent._table1._clearall();};
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",_nrheader);
mostCurrent._table1._mostrastatus = (int) (0);
mostCurrent._table1._fontsize = (int) (16);
// The table starts just below the action bar and spans the full screen width.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
_fs = new String[_nrheader];
java.util.Arrays.fill(_fs,"");
_al = new String[_nrheader];
java.util.Arrays.fill(_al,"");
_width = new int[_nrheader];
{
final int step34 = 1;
final int limit34 = (int) (_nrheader-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
// Header labels are the first _nrheader column names, taken from the aliases in the query; all are
// centered ("C").
_fs[_i] = mostCurrent._vcursor.GetColumnName(_i);
_al[_i] = "C";
 }
};
// The first four widths add up to 20+40+10+30 = 100% of the screen width. In list mode two more
// columns of 250 and 100 dip follow, with the client name aligned "E".
_width[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_width[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
_width[(int) (2)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_width[(int) (3)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
if (_nrheader==6) { 
_width[(int) (4)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
_al[(int) (4)] = "E";
_width[(int) (5)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_al[(int) (5)] = "C";
 };
mostCurrent._table1._setheader(_fs,_al);
mostCurrent._table1._setcolumnswidths(_width);
{
final int step61 = 1;
final int limit61 = (int) (mostCurrent._vcursor.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit61 ;_j = _j + step61 ) {
// Moves the cursor to row _j before reading its first _nrheader columns.
mostCurrent._vcursor.setPosition(_j);
_fieldvalue = new String[_nrheader];
java.util.Arrays.fill(_fieldvalue,"");
{
final int step64 = 1;
final int limit64 = (int) (_nrheader-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
_fieldvalue[_i] = mostCurrent._vcursor.GetString2(_i);
// Column 3 is the order total, shown with at least 1 integer digit, exactly 2 decimals and no
// grouping. For example, "1234.5" becomes "R$ 1234.50".
if (_i==3) { 
_fieldvalue[_i] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_i)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else {
_fieldvalue[_i] = mostCurrent._vcursor.GetString2(_i);
 };
 }
};
mostCurrent._table1._addrow(_fieldvalue);
 }
};
// When there are rows, row 0 is shown and treated as clicked, which sets the cursor position,
// CODIGO_CLIENTE and _selectedrow.
if (mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._table1._jumptorow((int) (0));
_table1_cellclick((int) (0),(int) (0));
 };
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Returning true swallows back once the action bar exists, so the screen then closes only through
 * the home action. Before that, false lets runDirectly finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized()) { 
return true;
 }else {
return false;
 }
}
/**
 * Runs only while a row is selected. Every value it uses comes from _vcursor's current row, which
 * the cell-click subs position.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._table1._selectedrow>=0) { 
// Deletes the order for the current client, then its items, combo items and order-type visits, all
// matched by the row's pedidoLocal.
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM PEDIDO WHERE cliente=? AND pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM pedido_item WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM pedido_item_combo WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM visitas WHERE tipo='P' AND pedido=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._vcursor.GetString("pedidoLocal")}));
// Rebuilds the grid from a fresh query, so the deleted order disappears and row 0 becomes
// selected.
_carregagrid();
 };
return "";
}
/**
 * Creates new wrappers for this instance; they are initialized later in _carregaactionbar and
 * _carregagrid.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new pridetia.comercial.table();
return "";
}
/**
 * Positions _vcursor on the clicked row, so a later edit or delete reads that order. It also makes
 * the row's client the current CODIGO_CLIENTE; the column is ignored.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",mostCurrent._vcursor.GetString("pedido.cliente"));
mostCurrent._table1._selectedrow = _row;
return "";
}
/**
 * Does exactly what a single click does, so a long click also selects the row.
 */
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",mostCurrent._vcursor.GetString("pedido.cliente"));
mostCurrent._table1._selectedrow = _row;
return "";
}
/**
 * Named by the WaitFor calls above; the waiting sub receives the dialog result through resume, so
 * this body has nothing to do.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
