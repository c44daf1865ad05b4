/*
 * Shows a one-client action screen for the client whose code is held in the CODIGO_CLIENTE
 * parameter, with every view built in code. Android lifecycle callbacks forward to processBA,
 * which raises named events (activity_create, activity_resume, panel clicks) that run the static
 * underscore methods below through mostCurrent. On create and on every resume, _carregacliente
 * first runs its queries against the starter module's shared SQL connection, and then _carregagrid
 * rebuilds the header and the six action panels from those cursors and counts. This order matters
 * because the grid reads the cursors' first rows. Each panel click writes parameters through the
 * utils module and starts another activity. The visit-entry panel first runs a resumable state
 * machine that checks GPS, location permission, captured coordinates and route rules, and may stop
 * before starting anything.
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the client action screen; apart from the underscore event methods, its
 * members only route Android callbacks into the BA runtime, which dispatches them by lower-case
 * event name.
 */
public class menuclienteselecionadopromotor extends Activity implements B4AActivity {
	/**
	 * Instance whose events are currently live; the static event methods reach views, activityBA
	 * and module references only through it. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set, so a static method running after pause would find it null.
	 */
	public static menuclienteselecionadopromotor mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs at most once per onCreate; onCreate
	 * resets it to false before polling starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; its value is passed to
	 * _activity_create as the firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime handle, built only by the first onCreate that finds it null, so it
	 * outlives individual activity instances and carries the loaded event subs.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime handle, built in afterFirstLayout once the layout exists; it is still
	 * null while onCreate is waiting for the first layout, which onResume relies on.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    /**
     * Lazy cache of whether an activity_keypress handler exists; null means it has not been looked
     * up yet, so the lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	public Common __c = null;
/**
 * Single-row cursor with the selected client's code, name, trade name, city and state, filled by
 * _carregacliente and read by _carregagrid for the header texts.
 */
public SQL.CursorWrapper _vcursorcli = null;
/**
 * Single-row cursor of six aggregate columns (billed, cancelled and pending order counts and
 * values); _carregagrid reads column 0 for billed and column 2 for cancelled counts.
 */
public SQL.CursorWrapper _vcursorped = null;
/**
 * Count of this client's orders flagged onAndroid = 1, kept as the text returned by the
 * single-result query.
 */
public static String _vcursorpeddig = "";
/**
 * Count of promoter visits recorded for this client, kept as text and shown directly in the
 * visit-list panel.
 */
public static String _vcursorvisdig = "";
/**
 * Comma-split STATUS_CLIENTE parameter. _carregagrid reads indexes 0, 1, 2, 3, 5 and 6, so the
 * parameter needs at least seven entries or the grid build throws ArrayIndexOutOfBoundsException;
 * an entry equal to "0" greys out its indicator tile.
 */
public static String[] _xstatusclientesel = null;
/**
 * Three month numbers (current, previous, two back) used as captions for the month tiles in the
 * header.
 */
public static String[] _vstrmes = null;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
/**
 * Module references; the static methods use them only through mostCurrent, for example _starter
 * for the database, GPS and font scale and _utils for stored parameters.
 */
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
 * Reflectively calls initializeProcessGlobals on the package's main class so process-wide globals
 * are set before this activity's globals; any reflection failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Returns this activity class; other screens start this one by passing it to StartActivity, as
 * this file does with their getObject results.
 */
public static Class<?> getObject() {
		return menuclienteselecionadopromotor.class;

	}
    /**
     * Creates the root BALayout and defers the BA activity_create until the layout has a measured
     * size, through WaitForLayout.
     */
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process builds processBA, loads the handler subs of this class and
		// records the display density for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.menuclienteselecionadopromotor");
			 
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclienteselecionadopromotor).");
				p.finish();
			}
		}
        // The runtime is marked paused until afterFirstLayout raises activity_resume, so events
        // are not delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the old activity handle until afterFirstLayout installs a new weak reference.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posts the layout poll after 5 ms only when the starter helper returns true; otherwise no
        // poll is posted from this line.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once. It stops silently if the first layout
	 * already happened or no instance is current.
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
			// Fixing height and width to the measured pixels keeps later percent and dip positions
			// computed against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity runtime, raises globals, activity_create and activity_resume in that
	 * order, and bails out if this instance stopped being current along the way.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA needs the laid-out root view, which is why it can only be built here and not
		// in onCreate.
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.menuclienteselecionadopromotor");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the very first creation and CREATE with the runtime objects
        // each time, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.menuclienteselecionadopromotor", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then this screen's globals must be reset before activity_create,
        // because _globals empties the cursors and arrays that _activity_create fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclienteselecionadopromotor) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another screen that becomes current; in that case this
		// instance must not raise its own resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteselecionadopromotor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection calls invalidateOptionsMenu on API 11 and later, so menu items registered
        // during activity_create are shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
		}
	}
}
	/**
	 * Collects menu items registered by event code; they are turned into real menu entries only
	 * when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem tag) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(tag);
	}
	/**
	 * Enables the action-bar home button when a home-click handler exists, lets the
	 * oncreateoptionsmenu hook take over if it returns true, and otherwise adds one entry per
	 * collected item.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		// With no collected items it returns false, so Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and later, items flagged addToBar get setShowAsAction(1) via
				        // reflection; failures are printed and the item stays in the overflow
				        // menu.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is the item's event name in lower case plus "_click", matching
			// how the runtime names handlers.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 /**
  * onStart and onStop only forward to the runtime hooks after the framework call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Forwards focus changes only when an activity_windowfocuschanged handler exists, passing the
     * new focus flag.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored lower-case event name plus "_click" on the UI thread, with the item title
	 * as sender, and always reports the click as consumed.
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

/**
 * Lets the onkeydown hook consume the key first, then routes it to activity_keypress when that
 * handler exists, and falls back to default handling otherwise.
 */
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // On API 18 and later the back key is consumed at once and the handler runs from a posted
        // message; the handler's answer then decides whether the activity finishes.
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hke = new HandleKeyDelayed();
            hke.kc = keyCode;
            BA.handler.post(hke);
            return true;
        }
        else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
        }
    }
	return super.onKeyDown(keyCode, event);
}
	/**
	 * Runs activity_keypress either directly or from a posted message; kc carries the key code for
	 * the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key; false on the back key
			// finishes the activity itself and still reports the key as handled.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
/**
 * Same pattern as onKeyDown for activity_keyup, minus the back-key deferral; a null or true result
 * consumes the key.
 */
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true) 
            return true;
	}
	return super.onKeyUp(keyCode, event);
}
 /**
  * setIntent makes later getIntent calls return the new intent before the onnewintent hook runs.
  */
 public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    /**
     * Dismisses any open message box, raises activity_pause with whether the user is finishing,
     * and unless dontPause is set marks the runtime paused and clears mostCurrent.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        // Pause before afterFirstLayout built _activity has nothing to report.
        if (_activity == null)
            return;
        // A stale instance being paused after a newer one became current must not raise events for
        // the newer one.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuclienteselecionadopromotor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclienteselecionadopromotor) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	 public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so a destroyed activity is never targeted by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and schedules activity_resume through a posted
     * ResumeMessage when the runtime already exists.
     */
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity creation
        	// Posting defers the resume event until the current framework callback returns; on
        	// first creation the resume comes from afterFirstLayout instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly, so a queued message does not keep a destroyed screen
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            menuclienteselecionadopromotor current = mostCurrent;
			// Skips the resume when the activity was collected or another instance became current
			// while the message was queued.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclienteselecionadopromotor) Resume **");
            // mostCurrent is checked again after logging, right before activity_resume is raised.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
/**
 * Raises one activity_permissionresult per permission with its name and whether its grant result
 * equals PackageManager.PERMISSION_GRANTED (0); it pairs the two arrays by index, so it expects
 * them to have the same length.
 */
public void onRequestPermissionsResult(final int requestCode,
	final String[] permissions, final int[] grantResults){
	 for (int i = 0;i < permissions.length;i++) {
	    Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
	    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	            
	 }
}	

     /**
      * Hands activity results to the runtime first, then to the onactivityresult hook with the
      * request and result codes.
      */
     @Override
	 protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	 }
	/**
	 * Raises the globals event, which runs _globals to reset this screen's instance and static
	 * fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Opens the database if needed, stores LISTA_CLIENTES = N, loads the client status flags and month
 * captions, then queries and draws the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._starter._vgpsativado==mostCurrent.__c.False) { 
 };
// The starter's connection is opened lazily on Database.db3 under the starter's path, with no
// create flag, so a missing file is not created here.
if (mostCurrent._starter._vsql.IsInitialized()==mostCurrent.__c.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",mostCurrent.__c.False);
 };
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"LISTA_CLIENTES","N");
// Example: a STATUS_CLIENTE value of "1,0,1,1,0,1,0" gives seven entries; entry 1 is "0", so the
// tile for index 1 is greyed.
_xstatusclientesel = mostCurrent.__c.Regex.Split(",",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"STATUS_CLIENTE"));
// The query returns the current month and the two before it joined with underscores; in January
// the string is "01_12_11_", and splitting on "_" gives the captions "01", "12" and "11" for
// indexes 0 to 2.
_vstrmes = mostCurrent.__c.Regex.Split("_",mostCurrent._starter._vsql.ExecQuerySingleResult("Select strftime('%m','now') ||'_'|| strftime('%m','now','-1 month') ||'_'|| strftime('%m','now','-2 month') ||'_'"));
// _carregacliente must run before _carregagrid, which reads the first row of the cursors it fills.
_carregacliente();
_carregagrid();
return "";
}
/**
 * Reopens the database if needed, clears FORM_PEDIDO_CARREGADO, and rebuilds the whole screen from
 * fresh queries so counts changed on other screens are shown.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==mostCurrent.__c.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",mostCurrent.__c.False);
 };
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
// All views are removed first, so each resume replaces the grid rather than stacking a second one;
// on first start the grid built by activity_create is replaced by the one built here.
mostCurrent._activity.RemoveAllViews();
_carregacliente();
_carregagrid();
// Only when VALIDA_GPS is "S": a disabled GPS gets an asynchronous warning and the location
// settings screen, and the GPS connection is requested whether or not GPS was enabled.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VALIDA_GPS").equals("S")) { 
if (mostCurrent._starter._gps1.getGPSEnabled()==mostCurrent.__c.False) { 
mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence("GPS desligado, impossivel digitar pedidos...."),BA.ObjectToCharSequence("Atenção"),processBA);
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._starter._gps1.getLocationSettingsIntent()));
 };
mostCurrent._utils._conectagps(mostCurrent.activityBA);
 };
return "";
}
/**
 * Pausing needs no cleanup because every resume rebuilds views and cursors from scratch.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs the client, order summary and count queries for CODIGO_CLIENTE and stores the results in
 * the fields read by _carregagrid.
 */
public static String  _carregacliente() throws Exception{
mostCurrent._vcursorcli = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select  idCliente as xCodigo, razao_social as xNome, cidade as xCidade, estado as xEstado, nome_fantasia as xFantasia from cliente where idCliente=?",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")})));
// Positions on the single client row; the code assumes the client exists, since GetString on an
// empty cursor fails when the grid is built.
mostCurrent._vcursorcli.setPosition((int) (0));
// Three tagged branches are unioned and then folded by the outer sums. Status 6 orders land in the
// first count/value pair and status 7 orders in the second, both counted from the previous day, or
// from three days back when today is Monday (%w = 1) and two days back on Sunday (%w = 0); status
// 5 orders land in the third pair with no date limit. The same client code is bound to all three
// placeholders.
mostCurrent._vcursorped = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("select   sum(ifnull(case when a = 1 then nr_ped else 0 end,0)) nr_ped_fat ,            sum(ifnull(Case when a = 1 Then valor Else 0 End,0)) valor_fat ,            sum(ifnull(Case when b = 1 Then nr_ped Else 0 End,0)) nr_ped_canc,             sum(ifnull(Case when b = 1 Then valor Else 0 End,0)) valor_canc,             sum(ifnull(Case when c = 1 Then nr_ped Else 0 End,0)) nr_ped_pendente,            sum(ifnull(Case when c = 1 Then valor Else 0 End,0)) valor_pendente    from    (   Select   1 a, 0 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      a.cliente = ?  And      a.statusPedido  = 6   And      a.dataPedido >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                     when strftime('%w','now') = '0' then date('now','-2 day')                                    Else date('now','-1 day') end     union    Select   0 a, 1 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      a.cliente = ?  And      a.statusPedido  = 7   And      a.dataPedido >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                     when strftime('%w','now') = '0' then date('now','-2 day')                                    Else date('now','-1 day') end     union    Select   0 a, 0 b, 1 c, Null d, count(distinct(a.pedido)) nr_ped , sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b, statuspedido c   where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      b.statusPedido = c.idStatusPedido   And      a.cliente = ? And      a.statusPedido  = 5 )",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")})));
// The outer query aggregates without GROUP BY, so it yields exactly one row even when no order
// matches; ifnull turns missing sums into 0.
mostCurrent._vcursorped.setPosition((int) (0));
// COUNT(*) never returns NULL, so the IFNULL only guards the shape; the count comes back as text
// such as "3".
_vcursorpeddig = mostCurrent._starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0) FROM PEDIDO WHERE pedido.cliente=? AND pedido.onAndroid = 1",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")});
_vcursorvisdig = mostCurrent._starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0)  FROM visita_promotor vis WHERE cd_cliente=?",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")});
return "";
}
/**
 * Rebuilds the header panel and six action panels in rows, advancing the running top offset _t
 * after each row.
 */
public static String  _carregagrid() throws Exception{
TypefaceWrapper _xfont = null;
TypefaceWrapper _icones = null;
long[] _icolor = null;
long[] _bgcolor = null;
int _t = 0;
anywheresoftware.b4a.objects.LabelWrapper _xlb = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanellegenda = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelvisitadig = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelvisitalis = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpedidoconfat = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpedidoconcan = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelcadastro = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpesquisa = null;
_xfont = new TypefaceWrapper();
// Icon glyphs in the tiles and panels come from this asset font; labels that use it set it after
// _crialabel, which always applies the bold default font.
_icones = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("B4X_FontAwesome.otf"));
_icolor = new long[(int) (4)];
;
_bgcolor = new long[(int) (4)];
;
// Tile background colours: index 0 for the three month tiles and indexes 2, 3 and 1 for the three
// icon tiles, each used only when its status entry is not "0".
_bgcolor[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_bgcolor[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_bgcolor[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_bgcolor[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
_icolor[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (90),(int) (100));
_icolor[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (125),(int) (139));
_icolor[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (164),(int) (174));
_icolor[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (164),(int) (174));
// colours used by the action panels below
_icolor[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (11),(int) (67),(int) (81));
_icolor[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (95),(int) (115));
_icolor[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (123),(int) (149));
_icolor[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (137),(int) (166));
// _t starts at 0, so the header panel sits at the top of the activity.
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_vpanellegenda = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanellegenda.Initialize(mostCurrent.activityBA,"vPanelLegenda");
_vpanellegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb.Initialize(mostCurrent.activityBA,"");
// The month tiles use status indexes 0, 5 and 6 with captions 0, 1 and 2, and the icon tiles use
// status indexes 2, 3 and 1; an entry equal to "0" gives a light grey tile instead of its colour.
if ((_xstatusclientesel[(int) (0)]).equals(BA.NumberToString(0))) { 
_xlb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlb.setColor((int)(_bgcolor[(int) (0)]));
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_xlb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlb.setText(BA.ObjectToCharSequence(_vstrmes[(int) (0)]));
_xlb.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_xlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Tiles are 25x25 dip in a 3x2 grid: columns at 5, 35 and 65 dip, rows at 5 and 34 dip, leaving
// the area from 95 dip onward for the text lines.
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (5)]).equals(BA.NumberToString(0))) { 
_xlb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlb.setColor((int)(_bgcolor[(int) (0)]));
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_xlb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlb.setText(BA.ObjectToCharSequence(_vstrmes[(int) (1)]));
_xlb.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_xlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (6)]).equals(BA.NumberToString(0))) { 
_xlb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlb.setColor((int)(_bgcolor[(int) (0)]));
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_xlb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlb.setText(BA.ObjectToCharSequence(_vstrmes[(int) (2)]));
_xlb.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_xlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (2)]).equals(BA.NumberToString(0))) { 
_xlb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlb.setColor((int)(_bgcolor[(int) (2)]));
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_xlb.setTypeface((android.graphics.Typeface)(_icones.getObject()));
_xlb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d6))));
_xlb.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_xlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (3)]).equals(BA.NumberToString(0))) { 
_xlb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlb.setColor((int)(_bgcolor[(int) (3)]));
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_xlb.setTypeface((android.graphics.Typeface)(_icones.getObject()));
_xlb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf018))));
_xlb.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_xlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (1)]).equals(BA.NumberToString(0))) { 
_xlb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlb.setColor((int)(_bgcolor[(int) (1)]));
_xlb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_xlb.setTypeface((android.graphics.Typeface)(_icones.getObject()));
_xlb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf155))));
_xlb.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_xlb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
// Client name in upper case at size 18, starting 95 dip from the left with a width of 90% of the
// screen, above the trade name and the code/city line.
_xlb = _crialabel((int) (0),(int) (0xffffffff),mostCurrent._vcursorcli.GetString("xNome").trim().toUpperCase(),(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_xlb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),(int) (0xffffffff),mostCurrent._vcursorcli.GetString("xFantasia").trim().toUpperCase(),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_xlb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
// Example: code "123", city "campinas" and state "SP" show as "123 - CAMPINAS/SP"; the state is
// trimmed but not upper-cased.
_xlb = _crialabel((int) (0),(int) (0xffffffff),mostCurrent._vcursorcli.GetString("xCodigo").trim().toUpperCase()+" - "+mostCurrent._vcursorcli.GetString("xCidade").trim().toUpperCase()+"/"+mostCurrent._vcursorcli.GetString("xEstado").trim(),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanellegenda.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// The starter's colour replaces the white set at creation, so the header background follows that
// shared setting.
_vpanellegenda.setColor(mostCurrent._starter._dcolor);
// The header takes the full width and is 65 dip high at top _t; _t then moves down 70 dip, leaving
// a 5 dip gap.
mostCurrent._activity.AddView((android.view.View)(_vpanellegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanelvisitadig = new anywheresoftware.b4a.objects.PanelWrapper();
// The event name given to Initialize is what routes this panel's clicks to the matching
// _vpanelvisitadig_click method below; the same holds for each panel.
_vpanelvisitadig.Initialize(mostCurrent.activityBA,"vPanelVisitaDig");
_vpanelvisitadig.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int)(_icolor[(int) (0)]),(int) (0xffffffff),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf217))),(int) (22),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_xlb.setTypeface((android.graphics.Typeface)(_icones.getObject()));
_vpanelvisitadig.AddView((android.view.View)(_xlb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Digitar Visita",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelvisitadig.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Each row holds two panels 47% of the screen wide, at 5 dip and at 50% plus 5 dip, each 5 dip
// below _t; the rows start at 75, 145 and 215 dip.
mostCurrent._activity.AddView((android.view.View)(_vpanelvisitadig.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Only the two visit panels and the research panel get this background from utils; the order and
// register panels keep plain white.
_vpanelvisitadig.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
// Every action panel gets a border drawn by utils in icolor index 3 with width 3.
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelvisitadig.getObject()))),(int)(_icolor[(int) (3)]),(int) (3));
_vpanelvisitalis = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelvisitalis.Initialize(mostCurrent.activityBA,"vPanelVisitaLis");
_vpanelvisitalis.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
// The left strip of the visit-list panel shows the visit count text instead of an icon.
_xlb = _crialabel((int)(_icolor[(int) (1)]),(int) (0xffffffff),_vcursorvisdig,(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelvisitalis.AddView((android.view.View)(_xlb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Listar Visitas",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelvisitalis.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelvisitalis.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelvisitalis.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelvisitalis.getObject()))),(int)(_icolor[(int) (3)]),(int) (3));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanelpedidoconfat = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpedidoconfat.Initialize(mostCurrent.activityBA,"vPanelPedidoConFat");
_vpanelpedidoconfat.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
// Column 0 of the summary row is the status 6 order count, shown as a number in the left strip.
_xlb = _crialabel((int)(_icolor[(int) (0)]),(int) (0xffffffff),BA.NumberToString(mostCurrent._vcursorped.GetInt2((int) (0))),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelpedidoconfat.AddView((android.view.View)(_xlb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pedidos Faturados",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpedidoconfat.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelpedidoconfat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpedidoconfat.getObject()))),(int)(_icolor[(int) (3)]),(int) (3));
_vpanelpedidoconcan = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpedidoconcan.Initialize(mostCurrent.activityBA,"vPanelPedidoConCan");
_vpanelpedidoconcan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
// Column 2 of the summary row is the status 7 order count.
_xlb = _crialabel((int)(_icolor[(int) (0)]),(int) (0xffffffff),BA.NumberToString(mostCurrent._vcursorped.GetInt2((int) (2))),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelpedidoconcan.AddView((android.view.View)(_xlb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pedidos Cancelados",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpedidoconcan.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelpedidoconcan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpedidoconcan.getObject()))),(int)(_icolor[(int) (3)]),(int) (3));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanelcadastro = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelcadastro.Initialize(mostCurrent.activityBA,"vPanelCadastro");
_vpanelcadastro.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int)(_icolor[(int) (3)]),(int) (0xffffffff),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2ba))),(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_xlb.setTypeface((android.graphics.Typeface)(_icones.getObject()));
_vpanelcadastro.AddView((android.view.View)(_xlb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Cadastro Cliente",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelcadastro.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelcadastro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelcadastro.getObject()))),(int)(_icolor[(int) (3)]),(int) (3));
_vpanelpesquisa = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpesquisa.Initialize(mostCurrent.activityBA,"vPanelPesquisa");
_vpanelpesquisa.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int)(_icolor[(int) (3)]),(int) (0xffffffff),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0cb))),(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_xlb.setTypeface((android.graphics.Typeface)(_icones.getObject()));
_vpanelpesquisa.AddView((android.view.View)(_xlb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_xlb = new anywheresoftware.b4a.objects.LabelWrapper();
_xlb = _crialabel((int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pesquisa Mercado",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpesquisa.AddView((android.view.View)(_xlb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelpesquisa.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
// Same placement as the other right-hand panels, with the terms of the top sum in a different
// order.
mostCurrent._activity.AddView((android.view.View)(_vpanelpesquisa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpesquisa.getObject()))),(int)(_icolor[(int) (3)]),(int) (3));
return "";
}
/**
 * Builds an unnamed label with background, text colour, text, gravity and bold default font; the
 * size is multiplied by the starter's font factor, so 18 with a factor of 1.2 gives 21.6.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(int _cor,int _corfonte,String _texto,int _tamanho,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_xlabel.Initialize(mostCurrent.activityBA,"");
_xlabel.setColor(_cor);
_xlabel.setTextColor(_corfonte);
_xlabel.setText(BA.ObjectToCharSequence(_texto));
_xlabel.setTextSize((float) (_tamanho*mostCurrent._starter._vfontsize));
_xlabel.setGravity(_gravity);
_xlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
if (true) return _xlabel;
return null;
}
/**
 * Builds a legend label from the given colours, font, text and gravity; unlike _crialabel, the
 * size is applied as given without the starter's font factor.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialegenda(anywheresoftware.b4a.objects.LabelWrapper _label,int _color,int _corfonte,int _size,TypefaceWrapper _font,String _texto,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _xl = null;
_xl = new anywheresoftware.b4a.objects.LabelWrapper();
_xl.Initialize(mostCurrent.activityBA,"");
_xl.setColor(_color);
_xl.setTextColor(_corfonte);
_xl.setTypeface((android.graphics.Typeface)(_font.getObject()));
_xl.setText(BA.ObjectToCharSequence(_texto));
_xl.setTextSize((float) (_size));
_xl.setGravity(_gravity);
if (true) return _xl;
return null;
}
/**
 * Resets the cursors and counts and sizes the arrays: the status array is empty until
 * _activity_create splits the parameter, and the month array holds three empty strings.
 */
public static String  _globals() throws Exception{
mostCurrent._vcursorcli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorped = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpeddig = "";
_vcursorvisdig = "";
_xstatusclientesel = new String[(int) (0)];
java.util.Arrays.fill(_xstatusclientesel,"");
_vstrmes = new String[(int) (3)];
java.util.Arrays.fill(_vstrmes,"");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Opens the registration data screen; no parameters are written first, so that screen relies on
 * the client code already stored.
 */
public static String  _vpanelcadastro_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
return "";
}
/**
 * Builds a legend with four icon rows, 40 dip apart, using the same four colours as the header
 * tiles, and shows it in a custom dialog 280 dip high; the dialog result is not read.
 */
public static String  _vpanellegenda_click() throws Exception{
TypefaceWrapper _icones = null;
long[] _icolor = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanellegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _vlb = null;
InputDialog.CustomDialog _dlg = null;
_icones = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("B4X_FontAwesome.otf"));
_icolor = new long[(int) (4)];
;
_icolor[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_icolor[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_icolor[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_icolor[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
_vpanellegenda = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanellegenda.Initialize(mostCurrent.activityBA,"");
_vpanellegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
// Icons are 24x24 dip at 2 dip from the left, at tops 7, 47, 87 and 127 dip; the texts start at 30
// dip and are the screen width minus 90 dip wide.
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,(int)(_icolor[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_icones,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf218))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT),"Positivação últimos 3 mês",(anywheresoftware.b4a.keywords.Common.Gravity.LEFT + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,(int)(_icolor[(int) (1)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_icones,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf155))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT),"Cliente com problemas de crédito",(anywheresoftware.b4a.keywords.Common.Gravity.LEFT + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,(int)(_icolor[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_icones,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d6))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT),", Cliente com titulos vencidos",(anywheresoftware.b4a.keywords.Common.Gravity.LEFT + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,(int)(_icolor[(int) (3)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_icones,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf018))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (127)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vlb = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanellegenda.AddView((android.view.View)(_crialegenda(_vlb,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT),"Cliente no roteiro do dia",(anywheresoftware.b4a.keywords.Common.Gravity.LEFT + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_dlg = new InputDialog.CustomDialog();
_dlg.AddView((android.view.View)(_vpanellegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
_dlg.Show("Legenda","","","",mostCurrent.activityBA,(Bitmap)(mostCurrent.__c.Null));
return "";
}
/**
 * Opens the order query limited to the recent period (HISTORICO_TOTAL = N) with status filter C;
 * the billed panel below differs only in using T.
 */
public static String  _vpanelpedidoconcan_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","C");
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
return "";
}
public static String  _vpanelpedidoconfat_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","T");
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
return "";
}
/**
 * Opens the market research listing without writing any parameter first.
 */
public static String  _vpanelpesquisa_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._digitacaopesquisalistagem.getObject()));
return "";
}
/**
 * Starts the visit-entry checks. parent is null, which the state machine tolerates because every
 * member it reaches through parent is static.
 */
public static void  _vpanelvisitadig_click() throws Exception{
ResumableSub_vPanelVisitaDig_Click rsub = new ResumableSub_vPanelVisitaDig_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the visit-entry click: each case sets the next state and either breaks to loop
 * again or returns to suspend or end, and resume re-enters at the stored state.
 */
public static class ResumableSub_vPanelVisitaDig_Click extends BA.ResumableSub {
public ResumableSub_vPanelVisitaDig_Click(pridetia.comercial.menuclienteselecionadopromotor parent) {
this.parent = parent;
}
pridetia.comercial.menuclienteselecionadopromotor parent;
int _result = 0;
/**
 * Route check result from utils; 0 lets entry proceed, any other value follows the
 * ROTEIRO_OBRIGATORIO rules in case 11.
 */
int _vvalida = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// GPS switched off
this.state = 4;
// GPS off jumps to the warning in state 3; otherwise it goes straight to the permission check in
// state 4.
if (parent.mostCurrent._starter._gps1.getGPSEnabled()==parent.mostCurrent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("GPS desligado, impossivel digitar a visita...."),BA.ObjectToCharSequence("Atenção"),"Sim","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.mostCurrent.__c.Null))),parent.processBA,false);
// WaitFor registers this object for the message box answer; the return suspends the flow, and
// resume is called again in state 27 with the answer in result[0].
parent.mostCurrent.__c.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 4;
_result = (Integer) result[0];
// After the answer, the location settings screen is opened and the flow ends without starting
// visit entry.
parent.mostCurrent.__c.StartActivity(processBA,(Object)(parent.mostCurrent._starter._gps1.getLocationSettingsIntent()));
if (true) return ;
 if (true) break;

case 4:
// no location permission
this.state = 7;
// Without fine-location permission the flow shows a message, waits for the answer in state 28, and
// then ends.
if (parent.mostCurrent._starter._rp.Check(parent.mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION)==parent.mostCurrent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("Sem permissão para acessar o GPS, check em configurações do aparelho as permissão para esse aplicativo acessar a localização."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.mostCurrent.__c.Null))),parent.processBA,false);
parent.mostCurrent.__c.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 7;
_result = (Integer) result[0];
if (true) return ;
 if (true) break;

case 7:
// no coordinates captured yet
this.state = 10;
// Coordinates are kept as strings by the starter; "0" in either latitude or longitude counts as no
// fix and ends the flow after the message.
if ((parent.mostCurrent._starter._vlatitudeatual).equals("0") || (parent.mostCurrent._starter._vlongitudeatual).equals("0")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("Não foi possivel capturar as coordenadas do GPS. Tente ativa-lo."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.mostCurrent.__c.Null))),parent.processBA,false);
parent.mostCurrent.__c.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 10;
_result = (Integer) result[0];
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
// Asks utils to check the client against the route, passing "V" as the mode, and keeps the numeric
// result.
_vvalida = parent.mostCurrent._utils._cliente_roteiro(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"),"V");
if (true) break;

case 11:
this.state = 26;
// Mandatory route (S) with a nonzero result goes to state 13; non-mandatory (N) with a nonzero
// result goes to state 21; a zero result, or any other parameter value, goes straight to state 26
// and starts entry.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("S") && _vvalida!=0) { 
this.state = 13;
}else if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("N") && _vvalida!=0) { 
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
// 1 = too far from the client, otherwise not in today's route
this.state = 19;
if (_vvalida==1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
// The message is shown without waiting; state 19 then ends the flow, so the dialog stays up while
// nothing is started.
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS_VISITA")+" metros do cliente (você está a "+parent.mostCurrent._utils._vdistanciacliente+"). Impossivel digitar a não venda."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.mostCurrent.__c.Null))),parent.processBA,false);
if (true) break;

case 18:
this.state = 19;
parent.mostCurrent.__c.MsgboxAsync(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),parent.processBA);
if (true) break;

case 19:
this.state = 26;
if (true) return ;
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
// In the non-mandatory branch only result 1 shows the distance message; any other nonzero result
// goes to state 25 without a message.
if (_vvalida==1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS_VISITA")+" metros do cliente (você está a "+parent.mostCurrent._utils._vdistanciacliente+"). Impossivel digitar a não venda."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.mostCurrent.__c.Null))),parent.processBA,false);
if (true) break;

case 25:
this.state = 26;
// Every nonzero result in the non-mandatory branch ends here, so only the paths listed for case 11
// reach state 26.
if (true) return ;
 if (true) break;

case 26:
this.state = -1;
// Entry mode is flagged for the promoter screen (CHAMA_DIGITACAO = S, GRAVA_VISITA = N) before it
// is started; the list panel opens its own screen with CHAMA_DIGITACAO = N.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","N");
parent.mostCurrent.__c.StartActivity(parent.processBA,(Object)(parent.mostCurrent._digitacaopromotor.getObject()));
if (true) break;
        }
    }
}
}
/**
 * Opens the visit listing with CHAMA_DIGITACAO and GRAVA_VISITA both set to N and skips the GPS
 * and route checks used for visit entry.
 */
public static String  _vpanelvisitalis_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._digitacaovisitapromotor.getObject()));
return "";
}
/**
 * Handler for the msgbox_result event name that the visit-entry flow waits on; its body is empty.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
