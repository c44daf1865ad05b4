package pridetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class consultadadoscadastrais extends Activity  implements B4AActivity{
	/**
	 * Instance the static handlers act on; set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set, so code that dereferences it needs a live, resumed instance.
	 */
	public static consultadadoscadastrais mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process; its value is passed to that
	 * event as the first-run flag and it is then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it,
     * so at most one instance of this screen is kept alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime marked as resumed and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; null means not yet looked up.
     */
    private Boolean onKeyDownHandler;
	
	public static Class<?> getObject() {
		return consultadadoscadastrais.class;
	}
	private Boolean onKeyUpHandler;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static and built once per process; later creations reuse it and only need
		// to finish a leftover instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.consultadadoscadastrais");
			processBA.loadHtSubs(this.getClass());
			// The display density is stored so dip-based sizes used when building views convert
			// correctly.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultadadoscadastrais).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout has raised activity_create, so
        // events are not delivered as if the screen were visible.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The activity-level BA is cleared here and set again in afterFirstLayout once the layout
        // has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout poll is posted only when startFromActivity returns true; each poll
        // re-posts itself every 5 ms until the layout is measured.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a non-zero width, pins the layout params to the measured
	 * size, and then calls afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // The instance may have paused (mostCurrent cleared) between polls; then polling
            // stops.
            if (mostCurrent == null)
                return;
            
			// A width of zero means Android has not measured the view yet, so the check is retried
			// 5 ms later.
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
	/**
	 * Runs the create/resume sequence once the layout has a size: build the activity BA and
	 * wrapper, reset globals, raise activity_create, then mark the runtime resumed and raise
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        // A stale instance replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.consultadadoscadastrais");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives extra SHELL and CREATE events and the wrapper is
        // re-initialized before the normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.consultadadoscadastrais", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals allocates this instance's wrappers;
        // activity_create uses those wrappers, so this order must hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultadadoscadastrais) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced the screen, so resume is raised only if
		// this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultadadoscadastrais) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so items added during activity_create
        // show up; reflection keeps this callable on older platforms.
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
		// A hook may take over menu building by returning true; with no collected items the method
		// returns false and no menu is shown.
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, so home clicks reach onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked to show in the action bar instead of the
                    // overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" in the
			// runtime.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported as activity_actionbarhomeclick and consumed; any other item goes
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
       // The focus event is raised only if a handler sub exists, so screens without one pay
       // nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Ties one menu item to its runtime event; the click is raised from the UI thread with the
	 * item title as sender and always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyDownHandler == null) {
			onKeyDownHandler = processBA.subExists("activity_keypress");
		}
		if (onKeyDownHandler) {
			// On API 18 and later BACK is consumed at once and the event is raised later from the
			// handler queue, so the key call returns without waiting for script code.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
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
		/**
		 * A null result or true means the script consumed the key; a false result for BACK
		 * finishes the activity, and false for any other key returns false so the caller lets the
		 * platform handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	if (onKeyUpHandler == null) {
		onKeyUpHandler = processBA.subExists("activity_keyup");
	}
	if (onKeyUpHandler) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
    return super.onKeyUp(keyCode, event);
}
@Override
 public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent makes later getIntent calls return it rather than the one that
    // started the activity.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 }
 @Override 
 public void onPause() {
    super.onPause();
    if (_activity == null)
        return;
    if (this != mostCurrent)
    	return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (consultadadoscadastrais) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (consultadadoscadastrais) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // Only a real pause marks the runtime paused and drops mostCurrent; with dontPause set the
    // screen stays the current one.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A screen paused without finishing is remembered so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
	// Clearing the reference stops a later onCreate from trying to finish this destroyed instance.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
 @Override
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // During the first create activityBA is still null, and afterFirstLayout raises the resume
    // event itself; otherwise the resume is posted so it runs after the platform's resume
    // completes.
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
 }
 /**
  * Posted resume step; it holds the activity weakly and raises activity_resume only if that
  * activity is still mostCurrent when the message runs.
  */
 private static class ResumeMessage implements Runnable {
     private final WeakReference<Activity> activity;
     public ResumeMessage(Activity activity) {
         this.activity = new WeakReference<Activity>(activity);
     }
     public void run() {
         consultadadoscadastrais mc = mostCurrent;
         if (mc == null || mc != activity.get())
			return;
         processBA.setActivityPaused(false);
         BA.LogInfo("** Activity (consultadadoscadastrais) Resume **");
         if (mc != mostCurrent)
			return;
         processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
     }
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime delivers the result to whatever started the activity for a result; the hook
		// receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with true when its grant
        // value is 0 (granted); two permissions in one request give two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
		
	}
	/**
	 * Delegates to the main module's initializeProcessGlobals through reflection; any failure,
	 * including a missing class, is rethrown as a RuntimeException and stops create.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _foneicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _celularicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _gpsicon = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _svpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Client phone taken from the "Telefone" column while loading; an empty value hides the phone
 * action and blocks dialing.
 */
public static String _vtelefone = "";
/**
 * Filled only when a column captioned "Celular" is read; an empty value hides the cell action and
 * blocks dialing.
 */
public static String _vcelular = "";
/**
 * Client code taken from the "Código" column; it is concatenated unquoted into the UPDATE
 * statements of _gps_click and _salvarcontato.
 */
public static String _vcliente = "";
public anywheresoftware.b4a.objects.EditTextWrapper _veditwhatscml = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditfonecml = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditemailcml = null;
/**
 * Snapshots of the three contact fields taken right after loading; Verifica_Alterado compares the
 * current field text with them to decide whether anything changed.
 */
public static String _vds_whats_comercial = "";
public static String _vds_telefone_comercial = "";
public static String _vds_email_comercial = "";
/**
 * Module references; in this file only _starter and _utils are read.
 */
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
 * Raised by the action bar with the clicked item id; runs the click handling as a resumable sub so
 * the home action can wait for the save dialog.
 */
public static void  _acb_itemclicked(int _itemid) throws Exception{
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
/**
 * State machine for the click: each case is one step, state -1 ends it, and a step that waits sets
 * the state to resume at and returns until the runtime calls resume again with the result.
 */
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(consultadadoscadastrais parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
consultadadoscadastrais parent;
int _itemid;
boolean _xres = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

                case 0:
                    this.state = 1;
if (true) break;

case 1:
//select
this.state = 26;
// switchObjectToInt gives the position of _itemid among home, print, consulta and novo; an unknown
// id matches no case and the state already set to 26 ends the sub. Per _carregaactionbar, print
// carries the GPS icon, consulta the phone icon and novo the cell icon.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_print,mostCurrent._starter._id_action_consulta,mostCurrent._starter._id_action_novo)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 9;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
case 3: {
this.state = 21;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 4;
// closes only after pending contact changes were handled
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _verifica_alterado());
// Execution stops here and resumes in state 27 when the "complete" event delivers
// Verifica_Alterado's result.
this.state = 27;
return;
case 27:
//C
this.state = 4;
// A true result means the screen must stay open (invalid data or Cancel); false means changes were
// saved or discarded, so the activity finishes.
_xres = (Boolean) result[0];
if (true) break;

case 4:
//if
this.state = 7;
if (_xres == false) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
mostCurrent._activity.Finish();
 if (true) break;

case 7:
//C
this.state = 26;
;
 if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
// The GPS action stores coordinates only when the PERMITE_GEOLOCALIZAR parameter equals "S"; any
// other value makes the click do nothing.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PERMITE_GEOLOCALIZAR")).equals("S")) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_gps_click();
 if (true) break;

case 13:
//C
this.state = 26;
;
 if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//if
this.state = 19;
// The dial actions also re-check for an empty number, although their buttons are already hidden in
// that case.
if ((_vtelefone).equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
_telefonar_click();
 if (true) break;

case 19:
//C
this.state = 26;
;
 if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//if
this.state = 25;
if ((_vcelular).equals("") == false) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
_celular_click();
 if (true) break;

case 25:
//C
this.state = 26;
;
 if (true) break;

case 26:
//C
this.state = -1;
;
 if (true) break;

            }
    }
}
}
/**
 * The shared database in starter is opened lazily, with the create flag False so a missing
 * Database.db3 is not created; the screen is then built from scratch on every create.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregadados();
return "";
}

/**
 * Returning True consumes BACK, so the hardware back key never leaves this screen; every other key
 * returns False and is left to the platform.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The connection is reopened on resume if something closed it while the screen was away.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Loads the four 48-pixel icons from assets, sets the title, and places the action bar full-width
 * and 60 dip high at the top of the activity; each icon is bound to an action id from starter that
 * ACB_ItemClicked switches on.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._foneicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"telephone-48.png").getObject()));
mostCurrent._celularicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"phone-48.png").getObject()));
mostCurrent._gpsicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps-48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Dados Cadastrais"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._foneicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._celularicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_print,(android.graphics.drawable.Drawable)(mostCurrent._gpsicon.getObject()));
// background colour from utils.abcolor, called with a null action bar
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Starts the loading routine; it runs as a resumable sub because the empty-result branch waits for
 * a message box.
 */
public static void  _carregadados() throws Exception{
ResumableSub_CarregaDados rsub = new ResumableSub_CarregaDados(null);
rsub.resume(processBA, null);
}
/**
 * Loading state machine: states 61 and 62 are the loop test and increment over the result columns,
 * states 7 to 46 format and place one row, and catchState names the step to jump to when a row
 * throws.
 */
public static class ResumableSub_CarregaDados extends BA.ResumableSub {
public ResumableSub_CarregaDados(consultadadoscadastrais parent) {
this.parent = parent;
}
consultadadoscadastrais parent;
int _vtamacb = 0;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _vposicao = 0;
String _vquery = "";
int _n = 0;
anywheresoftware.b4a.objects.LabelWrapper _veditdado = null;
long _vlong = 0L;
int step31;
int limit31;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

                case 0:
                    this.state = 1;
_vtamacb = (int) (0);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vposicao = (int) (0);
_vquery = "";
// The action bar is added first so its bottom edge can be read later to position the scroll view
// below it.
_carregaactionbar();
// each column is aliased with the caption shown above its value
_vquery = "idCliente   'Código',";
_vquery = _vquery+"cnpj\t'CNPJ',";
_vquery = _vquery+"razao_social\t'Razão Social',";
_vquery = _vquery+"nome_fantasia\t'Nome Fantasia',";
_vquery = _vquery+"Trim(logradouro)||' '|| Trim(logradouro_numero) 'Endereço',";
_vquery = _vquery+"bairro    \t'Bairro',";
_vquery = _vquery+"cep       \t'CEP',";
_vquery = _vquery+"cidade   \t'Cidade',";
_vquery = _vquery+"estado    \t'UF',";
_vquery = _vquery+"rg_ie    \t'Inscrição Estadual',";
_vquery = _vquery+"telefone  \t'Telefone',";
_vquery = _vquery+"email_pedido  'Email Pedido',";
_vquery = _vquery+"latitude  \t'Latitude',";
_vquery = _vquery+"longitude\t'Longitude',";
_vquery = _vquery+"COALESCE(valorCreditoConcedido,0) \t'Limite de Crédito',";
_vquery = _vquery+"COALESCE((saldoLimite - valorCreditoConcedido) * (-1),0) \t'Limite Utilizado',";
_vquery = _vquery+"COALESCE(CASE WHEN saldoLimite >= 0 THEN saldoLimite Else CASE WHEN saldoLimite < 0 THEN 0 END END,0) \t'Limite Disponível',";
_vquery = _vquery+"COALESCE(CASE WHEN saldoLimite < 0 THEN saldoLimite * (-1) Else CASE WHEN saldoLimite >= 0 THEN 0 END END,0)   'Limite Excedido'";
// The LEFT JOIN keeps a client without a credito_cliente row, with the credit columns coalesced to
// 0. With saldoLimite -200 and valorCreditoConcedido 1000 the four credit values are 1000, 1200, 0
// and 200; with saldoLimite 300 they are 1000, 700, 300 and 0.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT "+_vquery+" FROM CLIENTE cli LEFT JOIN credito_cliente cre ON cre.cliente = cli.idCliente WHERE cli.idCliente='"+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"'")));
// The second query reads only the trimmed commercial contact fields, which feed the editable
// fields after the loop.
mostCurrent._vcursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT TRIM(ds_email_comercial) ds_email_comercial, TRIM(ds_telefone_comercial) ds_telefone_comercial, TRIM(ds_whats_comercial) ds_whats_comercial FROM CLIENTE cli WHERE cli.idCliente='"+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"'")));
if (true) break;

case 1:
//if
this.state = 60;
// With no matching client the screen shows a notice and closes instead of building rows.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 3;
}else {
this.state = 59;
}if (true) break;

case 3:
//C
this.state = 4;
// Both cursors are moved to their first row, since the loop and the contact fields read only row
// 0.
mostCurrent._vcursor.setPosition((int) (0));
mostCurrent._vcursor2.setPosition((int) (0));
_vposicao = (int) (0);
mostCurrent._svpanel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 4:
//for
this.state = 47;
step31 = 1;
// n runs from 0 to the last column index, one caption/value row per column, in the order of the
// SELECT list.
limit31 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_n = (int) (0) ;
this.state = 61;
if (true) break;

case 61:
//C
this.state = 47;
if ((step31 > 0 && _n <= limit31) || (step31 < 0 && _n >= limit31)) this.state = 6;
if (true) break;

case 62:
//C
this.state = 61;
_n = ((int)(0 + _n + step31)) ;
if (true) break;

case 6:
//C
this.state = 7;
_veditdado = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlong = 0L;
_veditdado.Initialize(mostCurrent.activityBA,"");
// Every value starts as a bold black-on-white label holding the raw column text at 16 times the
// starter font factor; the branches below only override it where a column needs other formatting.
_veditdado = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,mostCurrent._vcursor.GetString2(_n),(int) (16),anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vlabel.Initialize(mostCurrent.activityBA,"");
// The caption is the column alias, which is what the select below matches on.
_vlabel.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetColumnName(_n)));
if (true) break;

case 7:
//try
this.state = 46;
// catchState 45 means any exception while formatting this row blanks the value but the row is
// still added.
this.catchState = 45;
this.state = 9;
if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 45;
if (true) break;

case 10:
//select
this.state = 43;
// Matches the caption against the known names; Código and Telefone only copy the value into static
// fields and keep the raw label text, and Latitude and Longitude are shown as numbers read with
// GetDouble2.
switch (BA.switchObjectToInt(_vlabel.getText(),"Razão Social","Data Última Fatura","Código","Situação","Telefone","Celular","CNPJ","Latitude","Longitude")) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 22;
if (true) break;
}
case 3: {
this.state = 24;
if (true) break;
}
case 4: {
this.state = 26;
if (true) break;
}
case 5: {
this.state = 28;
if (true) break;
}
case 6: {
this.state = 30;
if (true) break;
}
case 7: {
this.state = 32;
if (true) break;
}
case 8: {
this.state = 34;
if (true) break;
}
default: {
// Captions without their own branch are split by position: with the column list above only indexes
// 15 to 17 (Limite Utilizado, Disponível, Excedido) reach the currency branch, and indexes 14 and
// below show their raw text.
if (_n > 14) { 
this.state = 36;
}else {
this.state = 42;
}
}
}
if (true) break;

case 12:
//C
this.state = 43;
_veditdado.setTextSize((float) (16*mostCurrent._starter._vfontsize));
 if (true) break;

case 14:
//C
this.state = 15;
if (true) break;

case 15:
//try
this.state = 20;
this.catchState = 19;
this.state = 17;
if (true) break;

case 17:
//C
this.state = 20;
this.catchState = 19;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_vlong = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursor.GetString2(_n).trim());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_veditdado.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_vlong)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 if (true) break;

case 19:
//C
this.state = 20;
// After the inner catch, errors go back to the row-level catch at state 45.
this.catchState = 45;
_veditdado.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 20:
//C
this.state = 43;
this.catchState = 45;
;
 if (true) break;

case 22:
//C
this.state = 43;
mostCurrent._vcliente = mostCurrent._vcursor.GetString2(_n);
 if (true) break;

case 24:
//C
this.state = 43;
_veditdado.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
 if (true) break;

case 26:
//C
this.state = 43;
mostCurrent._vtelefone = mostCurrent._vcursor.GetString2(_n);
 if (true) break;

case 28:
//C
this.state = 43;
mostCurrent._vcelular = mostCurrent._vcursor.GetString2(_n);
 if (true) break;

case 30:
//C
this.state = 43;
_veditdado.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
 if (true) break;

case 32:
//C
this.state = 43;
_veditdado.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetDouble2(_n)));
 if (true) break;

case 34:
//C
this.state = 43;
_veditdado.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetDouble2(_n)));
 if (true) break;

case 36:
//C
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
// A null value skips formatting and keeps the label text set by _crialabel.
if (mostCurrent._vcursor.GetString2(_n) != null) { 
this.state = 39;
}if (true) break;

// Example: 1234.5 is formatted with grouping as "1,234.50", the swaps turn it into "1.234,50", and
// the label shows "R$ 1.234,50".
case 39:
//C
this.state = 40;
// currency value; decimal and thousands separators are swapped
_veditdado.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_n)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")));
 if (true) break;

case 40:
//C
this.state = 43;
;
 if (true) break;

case 42:
//C
this.state = 43;
_veditdado.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
 if (true) break;

case 43:
//C
this.state = 46;
;
 if (true) break;

case 45:
//C
this.state = 46;
this.catchState = 0;
_veditdado.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 46:
//C
this.state = 62;
this.catchState = 0;
;
// Each row is a 20 dip caption at the current offset and a 40 dip bordered value 25 dip below it;
// the offset then advances 70 dip in total, so row n starts n times 70 dip from the top of the
// panel.
mostCurrent._svpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_veditdado.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0)});
mostCurrent._svpanel.AddView((android.view.View)(_veditdado.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_veditdado.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 47:
//C
this.state = 48;
// Bottom edge of the action bar, used as the top of the scroll view so the list starts just under
// the bar.
_vtamacb = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
mostCurrent._veditemailcml.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditemailcml,"",(int) (14),"E","C",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditemailcml.setText(BA.ObjectToCharSequence(mostCurrent._vcursor2.GetString("ds_email_comercial")));
mostCurrent._veditemailcml.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The cursor is put at the end of the text so typing appends to the stored value.
mostCurrent._veditemailcml.setSelectionStart(mostCurrent._veditemailcml.getText().length());
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("E-mail Comercial"));
mostCurrent._svpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._svpanel.AddView((android.view.View)(mostCurrent._veditemailcml.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditemailcml.getObject()))),mostCurrent._starter._dcolor,(int) (5));
// original values, compared later to detect edits
mostCurrent._vds_email_comercial = mostCurrent._veditemailcml.getText();
mostCurrent._veditwhatscml.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditwhatscml.setText(BA.ObjectToCharSequence(mostCurrent._vcursor2.GetString("ds_whats_comercial")));
mostCurrent._veditwhatscml.setSelectionStart(mostCurrent._veditwhatscml.getText().length());
mostCurrent._veditwhatscml.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditwhatscml,"",(int) (14),"E","C",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.True);
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Whatsapp Comercial"));
mostCurrent._svpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._svpanel.AddView((android.view.View)(mostCurrent._veditwhatscml.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._veditwhatscml.setInputType(mostCurrent._veditwhatscml.INPUT_TYPE_NUMBERS);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditwhatscml.getObject()))),mostCurrent._starter._dcolor,(int) (5));
mostCurrent._vds_whats_comercial = mostCurrent._veditwhatscml.getText();
// Only this field gets an event name, so only it raises _veditfonecml_focuschanged.
mostCurrent._veditfonecml.Initialize(mostCurrent.activityBA,"vEditFoneCml");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditfonecml,"",(int) (14),"E","C",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditfonecml.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._veditfonecml.setText(BA.ObjectToCharSequence(mostCurrent._vcursor2.GetString("ds_telefone_comercial")));
_vlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditfonecml.setInputType(mostCurrent._veditfonecml.INPUT_TYPE_NUMBERS);
_vlabel.setText(BA.ObjectToCharSequence("Telefone Comercial"));
mostCurrent._svpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._svpanel.AddView((android.view.View)(mostCurrent._veditfonecml.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditfonecml.getObject()))),mostCurrent._starter._dcolor,(int) (5));
mostCurrent._vds_telefone_comercial = mostCurrent._veditfonecml.getText();
// The scroll panel is 500 dip taller than the content, leaving room below the last field.
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))));
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._svpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))));
// The scroll view spans from 1 dip under the action bar to the bottom of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (_vtamacb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_vtamacb));
mostCurrent._vcursor.Close();
if (true) break;

case 48:
//if
this.state = 51;
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PERMITE_GEOLOCALIZAR")).equals("S") == false) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 51:
//if
this.state = 54;
// The phone action is hidden when no phone was found, since dialing would have no number.
if ((_vtelefone).equals("")) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 54:
//if
this.state = 57;
if ((_vcelular).equals("")) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 57:
//C
this.state = 60;
;
 if (true) break;

case 59:
//C
this.state = 60;
mostCurrent._vcursor.Close();
// Shows the "no data" notice with a single button and waits for msgbox_result; the activity
// finishes whatever the answer.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Nenhum dado encontrado..."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 63;
return;
case 63:
//C
this.state = 60;
_result = (int) (result[0]);
mostCurrent._activity.Finish();
 if (true) break;

case 60:
//C
this.state = -1;
;
if (true) break;

            }
        } 
        catch (Exception e) {
            // With catchState 0 the exception escapes the sub; otherwise it is recorded as the
            // last exception and execution continues at the catch step.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Opens the phone app with the cell number filled in, using ACTION_VIEW on a tel: URI, so the user
 * confirms the call; an empty number does nothing.
 */
public static String  _celular_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _icall = null;
if ((_vcelular).equals("") == false) { 
_icall = new anywheresoftware.b4a.objects.IntentWrapper();
_icall.Initialize(_icall.ACTION_VIEW,"tel:"+_vcelular);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_icall.getObject()));
 };
return "";
}
/**
 * Builds a bold label with the given colours, text, gravity and size; the size is multiplied by
 * starter's font factor, so 16 with a factor of 1.5 gives 24.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(int _xcolorfundo,int _xcolortexto,String _xtexto,int _xtamfonte,int _xposicao) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(_xcolorfundo);
_vlabel.setTextColor(_xcolortexto);
_vlabel.setText(BA.ObjectToCharSequence(_xtexto));
_vlabel.setTextSize((float) (_xtamfonte*mostCurrent._starter._vfontsize));
_vlabel.setGravity(_xposicao);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
if (true) return _vlabel;
return null;
}
/**
 * Accepts a local part of at least two characters that starts with a letter and ends with a letter
 * or digit, then "@", a domain starting and ending with a letter or digit, and a final dot segment
 * of at least two letters; a one-character local part is rejected.
 */
public static boolean  _emailaddresscheck(String _input) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Regex.IsMatch("^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$",_input);
return false;
}
public static boolean  _fonecheck(String _input) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Gives the current instance fresh wrappers and clears the static strings on every create, so
 * values from an earlier instance do not carry over; it must run before _carregadados, which
 * initializes these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._foneicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._celularicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._gpsicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._svpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vtelefone = "";
mostCurrent._vcelular = "";
mostCurrent._vcliente = "";
mostCurrent._veditwhatscml = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditfonecml = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditemailcml = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vds_whats_comercial = "";
mostCurrent._vds_telefone_comercial = "";
mostCurrent._vds_email_comercial = "";
return "";
}
/**
 * When starter reports the GPS as on, writes its current latitude and longitude to the client
 * inside a transaction and flags enviaCoordenada='S'; otherwise only shows a "GPS off" message and
 * changes nothing.
 */
public static String  _gps_click() throws Exception{
if (mostCurrent._starter._vgpsativado) { 
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("UPDATE cliente SET enviaCoordenada='S', latitude="+mostCurrent._starter._vlatitudeatual+", longitude="+mostCurrent._starter._vlongitudeatual+" WHERE idCliente="+_vcliente);
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Dados atualizados com sucesso."),anywheresoftware.b4a.keywords.Common.True);
// rebuild the screen with the new coordinates
mostCurrent._activity.RemoveAllViews();
_carregadados();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("GPS Desligado."),BA.ObjectToCharSequence("Atenção"),processBA);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes the three contact fields with bound parameters inside a transaction and sets alterado=1
 * on the client row.
 */
public static String  _salvarcontato() throws Exception{
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE cliente SET alterado=1, ds_whats_comercial=?, ds_telefone_comercial=?, ds_email_comercial=? WHERE idCliente="+_vcliente,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._veditwhatscml.getText(),mostCurrent._veditfonecml.getText(),mostCurrent._veditemailcml.getText()}));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Dados atualizados com sucesso."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _telefonar_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _icall = null;
// Same as _celular_click, using the phone number read from the "Telefone" column.
if ((_vtelefone).equals("") == false) { 
_icall = new anywheresoftware.b4a.objects.IntentWrapper();
_icall.Initialize(_icall.ACTION_VIEW,"tel:"+_vtelefone);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_icall.getObject()));
 };
return "";
}
public static String  _veditfonecml_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
// On gaining focus the cursor is moved to the end of the phone text.
mostCurrent._veditfonecml.setSelectionStart(mostCurrent._veditfonecml.getText().length());
 };
return "";
}
/**
 * Starts the check at once and returns it wrapped, so the caller can wait for its "complete" event
 * to get the boolean result.
 */
public static Common.ResumableSubWrapper  _verifica_alterado() throws Exception{
ResumableSub_Verifica_Alterado rsub = new ResumableSub_Verifica_Alterado(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Result contract: True keeps the screen open (Cancel pressed or a field rejected); False lets it
 * close (no changes, changes saved, or changes discarded with "Não").
 */
public static class ResumableSub_Verifica_Alterado extends BA.ResumableSub {
public ResumableSub_Verifica_Alterado(consultadadoscadastrais parent) {
this.parent = parent;
}
consultadadoscadastrais parent;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

                case 0:
                    this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 31;
// If all three fields still equal their snapshots nothing is asked and the result is False.
if (((_vds_telefone_comercial).equals(mostCurrent._veditfonecml.getText())) && ((_vds_email_comercial).equals(mostCurrent._veditemailcml.getText())) && ((_vds_whats_comercial).equals(mostCurrent._veditwhatscml.getText()))) { 
this.state = 30;
}else {
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Buttons map to positive "Sim", cancel "Cancelar" and negative "Não"; the sub pauses here and
// resumes in state 32 with the chosen response.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Dados de contato foram alterados, deseja gravar?"),BA.ObjectToCharSequence("Atenção"),"Sim","Cancelar","Não",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;
case 32:
//C
this.state = 4;
_result = (int) (result[0]);
;
if (true) break;

case 4:
//select
this.state = 28;
// Positive validates and saves, negative returns False without saving, and cancel returns True so
// the user can keep editing.
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 25;
if (true) break;
}
case 2: {
this.state = 27;
if (true) break;
}
}
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// Parentheses and dashes are removed and the ends trimmed before the empty check, so a field
// holding only "(  )-" counts as empty.
if (mostCurrent._veditfonecml.getText().replace("(","").replace(")","").replace("-","").trim().equals("") || _fonecheck(mostCurrent._veditfonecml.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
// Each rejected field shows its message and returns True, so nothing is saved and the screen stays
// open.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Telefone comercial invalido, campo obrigatório."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 10:
//if
this.state = 13;
if (mostCurrent._veditwhatscml.getText().replace("(","").replace(")","").replace("-","").trim().equals("") || _fonecheck(mostCurrent._veditwhatscml.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Whatsapp comercial invalido, campo obrigatório."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 13:
//if
this.state = 16;
if ((mostCurrent._veditemailcml.getText()).equals("")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("E-Mail invalido, campo obrigatório."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 16:
//if
this.state = 23;
if ((mostCurrent._veditemailcml.getText()).equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
if (true) break;

case 19:
//if
this.state = 22;
// The address format is checked only when the e-mail differs from its snapshot, so an unchanged
// stored address is accepted as it is.
if ((_vds_email_comercial).equals(mostCurrent._veditemailcml.getText()) == false && _emailaddresscheck(mostCurrent._veditemailcml.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("E-Mail invalido."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 22:
//C
this.state = 23;
;
 if (true) break;

case 23:
//C
this.state = 28;
;
// Saving happens only after every check passes; the result False then lets ACB_ItemClicked finish
// the activity.
_salvarcontato();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 25:
//C
this.state = 28;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 27:
//C
this.state = 28;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 28:
//C
this.state = 31;
;
 if (true) break;

case 30:
//C
this.state = 31;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 31:
//C
this.state = -1;
;
// Reached only if no earlier step returned; the result is False, which lets the screen close.
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

            }
    }
}
}
public static void  _complete(boolean _xres) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
