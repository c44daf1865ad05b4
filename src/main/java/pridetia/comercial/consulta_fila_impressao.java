/*
 * Runs a screen that lists print-queue rows from the local fila_impressao table, filtered by a
 * status spinner and a date field. From the action bar the user can view a row's NF text, print
 * its NF or boleto on a paired Bluetooth printer, or refresh the missing NF and boleto data from
 * the server. Creation runs in a fixed order: onCreate, then WaitForLayout, then afterFirstLayout,
 * which runs the globals sub and then _activity_create. _activity_create reads CONFIGURACOES,
 * builds the views, starts the printer setup and loads the grid through _carregagrid. All static
 * subs reach the live instance through mostCurrent and share _vcursor, whose current row decides
 * what is viewed or printed. The resumable subs are state machines that stop at each WaitFor or
 * Sleep and continue in resume() when the awaited event arrives.
 */
package pridetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.bt_printer;
import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only one instance is meant to be live at a time: static state such as processBA, mostCurrent and
 * the flags below outlives each instance and is handed on when Android recreates the activity.
 */
public class consulta_fila_impressao extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds the instance that paused without finishing; a later onCreate finishes it if it is
     * still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises the pause event but keeps mostCurrent and does not mark the
     * process paused; nothing in this file sets it.
     */
    public static boolean dontPause;
    /**
     * True until the first afterFirstLayout has raised activity_create, so only the first creation
     * in the process sees firstTime = true.
     */
    static boolean isFirst = true;
	
    /**
     * The instance that is currently live; every static sub below works through it. It is set in
     * onCreate and onResume and nulled by a real pause, so code running after that pause sees
     * null.
     */
    public static consulta_fila_impressao mostCurrent;
	/**
	 * Created once per process, on the first onCreate, and reused by every later instance and by
	 * the static subs.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object; it stays null until afterFirstLayout runs, and onResume relies
     * on that null to tell a fresh creation apart from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu reports that there is no
     * menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun;

	BALayout layout;
    /**
     * Caches whether an activity_keypress handler exists; null means not yet looked up, so the
     * lookup runs once, on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * Sets up the runtime and a blank layout but raises no app events yet; those wait until
 * WaitForLayout sees a measured layout.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
                
		// The first creation in the process builds processBA and records the display density used
		// for scaling; later creations skip this.
		if (processBA == null) {
		    processBA = new BA(getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.consulta_fila_impressao");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that paused without finishing is closed here, so two copies of
			// the screen never stay alive together.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consulta_fila_impressao).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout finishes, so nothing is treated as resumed before
        // the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the old activity runtime; afterFirstLayout points it at
        // the new activityBA once that exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        // Reset so that WaitForLayout will call afterFirstLayout again for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives wl; this method posts wl after 5 ms itself only when the
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static guard that lets WaitForLayout call afterFirstLayout only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the root layout has a width, then pins the layout to its measured
	 * size and starts the event sequence.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid the view out yet, so the check is posted
			// again rather than building views on a zero-size layout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, so percent-based positions
			// computed later refer to this stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA, runs the globals sub, raises activity_create and then resume. The globals
	 * step must come first: _globals creates the wrapper objects (_acb, _vcursor, _table1,
	 * _printer and others) that _activity_create initializes, and without it those fields are
	 * null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent during the layout wait; this stale one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.consulta_fila_impressao");
        
        // The shared process runtime now points at this instance's runtime through a weak
        // reference, so it does not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are restarted for the views this activity is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the normal sequence,
        // and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.consulta_fila_impressao", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from the main module's initializeProcessGlobals, and they are set
        // up before this screen's globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consulta_fila_impressao) Create " + (isFirst ? "(first time)" : "") + " **");
        // The argument is isFirst, which becomes the _firsttime parameter of _activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so any recreation after this gets firstTime =
		// false.
		isFirst = false;
		// Handling activity_create can lead to a pause, or to a newer instance becoming current;
		// in either case the resume steps are skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consulta_fila_impressao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is built once; invalidating it through reflection makes it
        // rebuild with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items only; they become real menu entries in onCreateOptionsMenu.
	 */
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
                    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar appear
                    // in the bar when there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises "<eventname>_click" with the event name lowercased, so the handler
			// name must match in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the system home id is turned into an event here; this screen's own home icon belongs to
    // the SimpleActionBar and arrives through _acb_itemclicked.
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
       // Raised only when a handler exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Consumes every click and forwards it with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * This class is passed as the event target when the table, the printer and the HTTP jobs are
     * initialized, so their events come to the underscore subs here.
     */
    public static Class<?> getObject() {
		return consulta_fila_impressao.class;
	}

/**
 * Runs activity_keypress for a key code. A null or true result counts as handled; a false result
 * lets Back finish the activity and lets any other key reach the default handling.
 */
private class HandleKeyDelayed implements Runnable {
	    int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns no Boolean produces null here, and null is treated as
			// consuming the key.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The handler lookup is cached after the first key press, so a handler added later is
		// never seen.
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On newer versions the back key is handled after the current event completes.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Keys other than Back, and Back on API below 18, are handled synchronously so the
				// handler's result can decide whether super.onKeyDown runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Cached in the same way as onKeySubExist, but for the activity_keyup handler.
		if (onKeyUpSubExist == null) 
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
            // A null or true result from the handler stops default key-up handling.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}    
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as userClosed, then, unless dontPause is set, marks
     * the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout ran, so there is nothing
        // to report.
        if (_activity == null)
            return;
		// A replaced instance must not clear the new instance's state.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed, so none stays tied to a paused activity.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consulta_fila_impressao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consulta_fila_impressao) Pause event (activity is not paused). **");
        // Passes isFinishing as userClosed; _activity_pause uses it to decide whether to
        // disconnect the printer.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so a new onCreate can close this instance if Android
        // creates another one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no previous instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On the first start activityBA is still null and afterFirstLayout raises resume itself; on
     * later returns the resume event is posted through ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        // The hook runs at once, before the posted resume event.
        processBA.runHook("onresume", this, null);
	}
    
    @Override
 	protected void onActivityResult(int requestCode, int resultCode, 
 	      Intent data) {
        // Results go to the runtime first, which gives them to whatever started the request, and
        // then to hooks.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 	}
	/**
	 * Raises activity_resume after onResume, but only if the instance it was made for is still
	 * mostCurrent when it runs. The weak reference lets a finished activity be collected while the
	 * message waits.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			consulta_fila_impressao current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consulta_fila_impressao) Resume **");
		    // Checked again after logging, because mostCurrent can change between the two steps.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
	
	/**
	 * Runs the globals sub, which gives this instance fresh wrapper objects before activity_create
	 * uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event for each permission; a grant result of 0
 * (PackageManager.PERMISSION_GRANTED) gives true, anything else false.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
      String permissions[], int[] grantResults) {
  for (int i = 0;i < permissions.length;i++) {
	  Object[] o;
	  if (grantResults[i] == 0)
		  o = new Object[] {permissions[i], true};
	  else
		  o = new Object[] {permissions[i], false};
      processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
  }
      
}

/**
 * Finds <package>.main by reflection and runs its initializeProcessGlobals; any failure becomes a
 * RuntimeException, so creation stops instead of going on without process globals.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Action bar placed at the top of the screen; its height offsets every view placed below it.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _printicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _viewicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _atualizaicon = null;
/**
 * Result of the current grid query. Its position is the selected row: the view, print and refresh
 * actions all read from it, and _table1_cellclick moves it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Grid that shows four columns built from _vcursor; rebuilt on every _carregagrid.
 */
public table _table1 = null;
/**
 * Status filter; the first character of its selected text ("0" or "1") becomes the status value in
 * the query.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vspstatus = null;
/**
 * Vertical offset of the grid below the action bar, set to 45 dip in _activity_create so the grid
 * clears the 40-dip filter row.
 */
public static int _vposicaotable = 0;
public b4a.example.bt_printer _printer = null;
/**
 * Print actions are refused while this is false; it turns true only in _vprinter_connectedtoprint
 * and is reset by _globals.
 */
public static boolean _impressoraok = false;
/**
 * Base address to which "EXT.Boleto" and "EXT.NotaFiscal" are appended for the refresh requests;
 * read from CONFIGURACOES.
 */
public static String _vendacesso = "";
/**
 * User code and password from CONFIGURACOES, sent in every refresh request body.
 */
public static String _vusuariocodigo = "";
public static String _vusuariosenha = "";
/**
 * Date filter text in dd/MM/yyyy; it is changed only through the date dialog.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public digitacaopedido _digitacaopedido = null;
public consultaacompanhamento _consultaacompanhamento = null;
public consultaaprovacao _consultaaprovacao = null;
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
/**
 * Each action id is matched in the order given, so home gives case 0, consulta case 1, print case
 * 2 and atualiza case 3. An id that matches none of them does nothing. Every case acts on the row
 * _vcursor currently points at.
 */
public static String  _acb_itemclicked(int _item) throws Exception{
switch (BA.switchObjectToInt(_item,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_consulta,mostCurrent._starter._id_action_print,mostCurrent._starter._id_action_atualiza)) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
// Shows the current row's dadosNF text as the message body; an empty value gives an empty dialog.
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("dadosNF")),BA.ObjectToCharSequence("Consulta NF"),processBA);
 break;
case 2:
// Printing needs a connected printer and a non-empty dadosNF on the current row. With empty
// dadosNF nothing happens, even if the row has boleto data.
if (_impressoraok) { 
if ((mostCurrent._vcursor.GetString("dadosNF")).equals("") == false) { 
_imprime();
 };
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Impressora desconectada..."),BA.ObjectToCharSequence("Atenção"),processBA);
 };
 break;
case 3:
// Refresh runs the same download-and-reload routine as a timer tick, directly.
_vtimer_tick();
 break;
}
;
return "";
}
/**
 * Runs in order: set the date format, start the printer setup, read the config row, build the
 * action bar, build the filter row, load the grid. The action bar must come before the filter row
 * because every later position adds _acb's height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vconfig = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
// Must be set before _carregagrid, which parses the date field with DateParse in this same
// dd/MM/yyyy format.
DateTime.setDateFormat("dd/MM/yyyy");
// Starts the printer setup without waiting: that sub sleeps 5 s before listing paired devices, so
// the screen finishes building in the meantime.
_inicializa_impressora();
mostCurrent._activity.setColor(Common.Colors.White);
_vconfig = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vconfig = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
// Reads only the first CONFIGURACOES row, so that table needs at least one row.
_vconfig.setPosition((int) (0));
_vusuariocodigo = _vconfig.GetString("CD_USUARIO");
_vusuariosenha = _vconfig.GetString("DS_SENHA");
// ID_AMBIENTE "N" picks END_ACESSO as the server base; any other value picks END_AMBIENTE.
if ((_vconfig.GetString("ID_AMBIENTE")).equals("N")) { 
_vendacesso = _vconfig.GetString("END_ACESSO");
 }else {
_vendacesso = _vconfig.GetString("END_AMBIENTE");
 };
_vconfig.Close();
_carregaactionbar();
mostCurrent._vspstatus.Initialize(mostCurrent.activityBA,"vSpStatus");
// Item order sets the spinner positions; only the leading digit of each item is used in the query.
mostCurrent._vspstatus.Add("0-Aguardando NF/Boleto");
mostCurrent._vspstatus.Add("1-NF/Boleto Impressa");
_vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtcalendario.Initialize(mostCurrent.activityBA,"vBtCalendario");
_vbtcalendario.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"calendar-24.png").getObject()));
_vbtcalendario.setGravity(Common.Gravity.CENTER);
// Shares the "vBtCalendario" event prefix with the icon, so tapping either one raises
// _vbtcalendario_click.
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"vBtCalendario");
mostCurrent._veditdata.setTextSize((float) (starter._vfontsize*16.0));
// Today's day and month are padded to two digits; for example day 5 and month 3 give "05/03/"
// followed by the four-digit year.
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow())),"0",(int) (2))+"/"+utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetMonth(DateTime.getNow())),"0",(int) (2))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
// Input type 0 opens no keyboard, so the field changes only through the date dialog.
mostCurrent._veditdata.setInputType((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._veditdata.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView((android.view.View)(_vbtcalendario.getObject()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspstatus.getObject()),Common.DipToCurrent((int) (2)),(int) (mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),(int) (Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-Common.DipToCurrent((int) (4))),Common.DipToCurrent((int) (40)));
// 45 dip equals the 40-dip filter row plus its 2-dip top margin and a little space, so the grid
// starts below the filter row.
_vposicaotable = Common.DipToCurrent((int) (45));
_carregagrid();
return "";
}
/**
 * The printer is disconnected only when the user closes the screen; an ordinary pause keeps the
 * Bluetooth connection for when the user comes back.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._printer._disconnect();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Loads the four action icons from assets and adds home, print, consulta and atualiza with the
 * starter ids that _acb_itemclicked switches on. The bar is full width, 60 dip tall at the top,
 * with 58-dip actions.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._printicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"print_48.png").getObject()));
mostCurrent._viewicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"consulta_48.png").getObject()));
mostCurrent._atualizaicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"update-48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Fila Impressão"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(starter._id_action_print,mostCurrent._printicon.getObject());
mostCurrent._acb.AddAction(starter._id_action_consulta,mostCurrent._viewicon.getObject());
mostCurrent._acb.AddAction(starter._id_action_atualiza,mostCurrent._atualizaicon.getObject());
// The background comes from utils._abcolor, given the bar itself.
mostCurrent._acb.setBackground(utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Starts the grid load with no parent; it runs at once until its first wait. It is called from
 * create, the date dialog, the spinner and the end of a refresh.
 */
public static void  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the grid load. Each case sets the next state and breaks back into the while
 * loop; returning after WaitFor suspends until resume is called again with the event's arguments.
 * States 49/50 loop over columns, 51/52 over rows and 53/54 over cells.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(consulta_fila_impressao parent) {
this.parent = parent;
}
consulta_fila_impressao parent;
int limit25;
int limit35;
int limit38;
int step25;
int step35;
int step38;
int _vcolumcount = 0;
int _i = 0;
String _vquery = "";
String _datafilter = "";
long _vlong = 0L;
String _vdata = "";
int _result = 0;
String[] _h = null;
String[] _a = null;
String[] _row = null;
int _c = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Shows a progress dialog, then builds the filter from the spinner's first character and the date
// field, and runs the query. State 47 hides the dialog at the end.
case 0:
this.state = 1;
_vcolumcount = (int) (4);
_i = 0;
_vquery = "";
_datafilter = "";
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),Common.False);
_vlong = DateTime.DateParse(mostCurrent._veditdata.getText());
// The parsed date is rebuilt with padded day and month, so the text compared with the data column
// always has the dd/MM/yyyy shape.
_vdata = utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetDayOfMonth(_vlong)),"0",(int) (2))+"/"+utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetMonth(_vlong)),"0",(int) (2))+"/"+BA.NumberToString(DateTime.GetYear(_vlong));
_datafilter = " and data = '"+_vdata+"'";
// For spinner "1-NF/Boleto Impressa" and day 5 of month 3 the query ends with WHERE status='1' and
// data = '05/03/<year>'. data is compared as text, so stored values must use the same padded
// format. IFNULL makes dadosNF and dadosBoleto "" rather than null, so the later equals and
// contains checks always get a string.
_vquery = "SELECT pedido 'Pedido', cliente 'Cliente', IFNULL(dadosNF,'') dadosNF, IFNULL(dadosBoleto,'') dadosBoleto, status, data, pedido, id FROM fila_impressao WHERE status='"+mostCurrent._vspstatus.getSelectedItem().substring((int) (0),(int) (1))+"'"+_datafilter;
// Replaces the shared cursor; the position any earlier action used is lost.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery(_vquery)));
if (true) break;

// Chooses state 3 (message, then finish) or goes straight to the table setup in state 4.
case 1:
this.state = 4;
if (mostCurrent._vcursor.getRowCount()<0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("Nenhum dado encontrado..."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null)),processBA,Common.False);
// Suspends until msgbox_result fires; state 48 then reads the answer and finishes the activity.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 48;
return;

case 48:
this.state = 4;
_result = (Integer) result[0];
mostCurrent._activity.Finish();
 if (true) break;

// The grid object is reused; if it was set up before, its rows are cleared before it is set up
// again.
case 4:
this.state = 9;
if (mostCurrent._table1._isinitialized) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._table1._clearall();
 if (true) break;

case 9:
this.state = 10;
// Four columns with event prefix "Table1", so cell clicks reach _table1_cellclick.
mostCurrent._table1._initialize(mostCurrent.activityBA,consulta_fila_impressao.getObject(),"Table1",_vcolumcount);
// The grid starts 2 dip below the filter offset under the action bar and fills the full width; its
// height comes from the screen height less the action bar and the filter offset.
mostCurrent._table1._addtoactivity(mostCurrent._activity,Common.DipToCurrent((int) (1)),(int) (_vposicaotable+mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))-_vposicaotable));
mostCurrent._table1._rowheight = Common.DipToCurrent((int) (60));
 if (true) break;

case 10:
this.state = 13;
// For device type "F" the font is cut to 90%; for example 16 becomes (int) 14.4 = 14.
if ((starter._vtipoaparelho).equals("F")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
double fontSize = mostCurrent._table1._fontsize;
mostCurrent._table1._fontsize = (int) (fontSize*0.9);
 if (true) break;

case 13:
this.state = 14;
// Both arrays are filled with "" so no header or alignment slot stays null.
_h = new String[_vcolumcount];
java.util.Arrays.fill(_h,"");
_a = new String[_vcolumcount];
java.util.Arrays.fill(_a,"");
if (true) break;

case 14:
this.state = 17;
this.step25 = 1;
this.limit25 = (int) (_vcolumcount-1);
_i = (int) (0) ;
this.state = 49;
if (true) break;

case 49:
this.state = 17;
if ((this.step25 > 0 && _i <= this.limit25) || (this.step25 < 0 && _i >= this.limit25)) this.state = 16;
if (true) break;

// Headers start as the query's column aliases, in order "Pedido", "Cliente", "dadosNF",
// "dadosBoleto", all with alignment "E".
case 16:
this.state = 50;
_h[_i] = mostCurrent._vcursor.GetColumnName(_i);
_a[_i] = "E";
 if (true) break;

case 50:
this.state = 49;
_i = ((int)(0 + _i + this.step25)) ;
if (true) break;

// Column 0 gets alignment "C", and columns 2 and 3 get the short headers "NF" and "BL". The widths
// 24% minus 8 dip, 64%, 6% and 6% add up to the full width minus 8 dip.
case 17:
this.state = 18;
_a[(int) (0)] = "C";
_a[(int) (1)] = "E";
_h[(int) (2)] = "NF";
_h[(int) (3)] = "BL";
mostCurrent._table1._setheader(_h,_a);
mostCurrent._table1._setcolumnswidths(new int[]{(int) (Common.PerXToCurrent((float) (24),mostCurrent.activityBA)-Common.DipToCurrent((int) (8))),Common.PerXToCurrent((float) (64),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA)});
 if (true) break;

case 18:
this.state = 47;
this.step35 = 1;
// With zero rows the limit is -1, so the row loop is skipped and state 47 runs with an empty grid.
this.limit35 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 51;
if (true) break;

case 51:
this.state = 47;
if ((this.step35 > 0 && _i <= this.limit35) || (this.step35 < 0 && _i >= this.limit35)) this.state = 20;
if (true) break;

case 20:
this.state = 21;
// The cursor moves to each row in turn so the reads by column name below refer to that row. When
// loading ends the cursor is on the last row until a cell click moves it.
mostCurrent._vcursor.setPosition(_i);
_row = new String[_vcolumcount];
java.util.Arrays.fill(_row,"");
if (true) break;

case 21:
this.state = 46;
this.step38 = 1;
this.limit38 = (int) (_vcolumcount-1);
_c = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
this.state = 46;
if ((this.step38 > 0 && _c <= this.limit38) || (this.step38 < 0 && _c >= this.limit38)) this.state = 23;
if (true) break;

case 23:
this.state = 24;
// Every cell first takes the raw value at index _c; the cases below then replace it for their
// column.
_row[_c] = mostCurrent._vcursor.GetString2(_c);
if (true) break;

case 24:
// column 0: order + date, 1: client, 2: NF available, 3: boleto available
this.state = 45;
if (_c == 0) {
this.state = 26;
} else if (_c == 1) {
this.state = 28;
} else if (_c == 2) {
this.state = 30;
} else if (_c == 3) {
this.state = 38;
}
if (true) break;

// Column 0 shows the order number, a newline, then the row date, so order 1234 shows "1234" above
// its date.
case 26:
this.state = 45;
_row[_c] = _row[_c]+"\n"+mostCurrent._vcursor.GetString("data");
if (true) break;

case 28:
this.state = 45;
_row[_c] = mostCurrent._vcursor.GetString2(_c);
if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 36;
// The NF cell shows "S" when dadosNF contains "DANFE" and "N" otherwise, which includes the empty
// text that IFNULL gives.
if ((mostCurrent._vcursor.GetString("dadosNF")).contains("DANFE")) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
_row[_c] = "S";
 if (true) break;

case 35:
this.state = 36;
_row[_c] = "N";
 if (true) break;

case 36:
this.state = 45;
if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 44;
// The boleto cell shows "S" when dadosBoleto contains "DOCUMENTO" and "N" otherwise.
if ((mostCurrent._vcursor.GetString("dadosBoleto")).contains("DOCUMENTO")) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
_row[_c] = "S";
 if (true) break;

case 43:
this.state = 44;
_row[_c] = "N";
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = 54;
 if (true) break;

case 54:
this.state = 53;
_c = ((int)(0 + _c + this.step38)) ;
if (true) break;

case 46:
this.state = 52;
// Row order follows cursor order, so grid row i matches cursor position i; _table1_cellclick
// relies on this.
mostCurrent._table1._addrow(_row);
 if (true) break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + this.step35)) ;
if (true) break;

case 47:
this.state = -1;
// Scrolls the grid back to its first row after a reload.
mostCurrent._table1._jumptorow((int) (0));
Common.ProgressDialogHide();
 if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Draws the given text in the asset barcode font at size 100 on a 600×100-dip transparent bitmap,
 * saves it as print.png in the safe external directory, shows it as the activity background and
 * returns it reloaded from the file. print.png is shared with the boleto flow, so whichever writes
 * last decides what the file holds.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getmbitmap(String _texto) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tw = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_tw = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tw = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("Code25.ttf"));
_bm.InitializeMutable(Common.DipToCurrent((int) (600)),Common.DipToCurrent((int) (100)));
_c.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
_c.DrawColor(Common.Colors.Transparent);
_c.DrawText(mostCurrent.activityBA,_texto,(float) (Common.DipToCurrent((int) (0))),(float) (Common.DipToCurrent((int) (0))),(Typeface)(_tw.getObject()),(float) (100),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// An existing print.png is deleted before the new image is written under the same name.
if (File.Exists(starter._rp.GetSafeDirDefaultExternal(""),"print.png")) { 
File.Delete(starter._rp.GetSafeDirDefaultExternal(""),"print.png");
}
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = File.OpenOutput(starter._rp.GetSafeDirDefaultExternal(""),"print.png",Common.False);
// PNG at quality 100; the quality value does not reduce PNG output.
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(starter._rp.GetSafeDirDefaultExternal(""),"print.png").getObject()));
return Common.LoadBitmap(starter._rp.GetSafeDirDefaultExternal(""),"print.png");
}
/**
 * Gives each activity instance new, empty wrapper objects and resets the per-instance static
 * flags. It must run before _activity_create, which initializes these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._printicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._viewicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._atualizaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new table();
mostCurrent._vspstatus = new anywheresoftware.b4a.objects.SpinnerWrapper();
_vposicaotable = 0;
mostCurrent._printer = new b4a.example.bt_printer();
// set once the Bluetooth printer reports a successful connection
_impressoraok = false;
// The server base and credentials go back to empty until _activity_create reads CONFIGURACOES
// again.
_vendacesso = "";
_vusuariocodigo = "";
_vusuariosenha = "";
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Starts the print dialog flow at once; it stops at its first WaitFor and continues when the
 * dialog is answered.
 */
public static void  _imprime() throws Exception{
ResumableSub_Imprime rsub = new ResumableSub_Imprime(null);
rsub.resume(processBA, null);
}
/**
 * Asks whether to print the NF or the boleto of the current _vcursor row, then sends the printer
 * buffer.
 */
public static class ResumableSub_Imprime extends BA.ResumableSub {
public ResumableSub_Imprime(consulta_fila_impressao parent) {
this.parent = parent;
}
consulta_fila_impressao parent;
String _vtexto1 = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The buffer is cleared first so nothing left from an earlier job is sent with this one.
mostCurrent._printer._clearbuffer();
Common.Msgbox2Async(BA.ObjectToCharSequence("Imprimir"),BA.ObjectToCharSequence("Atenção"),"NF","Boleto","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null)),processBA,Common.False);
// Suspends until the dialog is answered; resume continues in state 11 with the button code in
// result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

// A response other than the two buttons skips to state 10, which still sends the buffer cleared
// above.
case 1:
// "NF" is the positive button, "Boleto" the cancel button
this.state = 10;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==Common.DialogResponse.CANCEL) { 
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 7;
// With no NF text the user is told and the sub returns before anything is sent.
if ((mostCurrent._vcursor.GetString("dadosNF")).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhuma NF encontrada."),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 7:
this.state = 10;
_vtexto1 = mostCurrent._vcursor.GetString("dadosNF");
// One write holds the printer-init command, the bold font command, the NF text and a final
// newline.
mostCurrent._printer._addbuffer_write(esc_pos._init_printer+esc_pos._fonta_bold+_vtexto1+"\n");
 if (true) break;

// The boleto path hands off to _prepara_boleto, which draws and prints its own images.
// _prepara_boleto returns nothing to wait on, so this sub goes on to state 10 as soon as
// _prepara_boleto reaches its first Sleep.
case 9:
this.state = 10;
_prepara_boleto();
 if (true) break;

case 10:
this.state = -1;
mostCurrent._printer._sendbuffertoprinter();
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Prints print.png and returns a wrapper so _prepara_boleto can wait on "complete" for it. The
 * whole body runs in one pass with no waits and ends by returning 0.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _imprime_boleto() throws Exception{
ResumableSub_Imprime_Boleto rsub = new ResumableSub_Imprime_Boleto(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Imprime_Boleto extends BA.ResumableSub {
public ResumableSub_Imprime_Boleto(consulta_fila_impressao parent) {
this.parent = parent;
}
consulta_fila_impressao parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
mostCurrent._printer._clearbuffer();
// The image is read back from print.png, so _prepara_boleto must write the file before calling
// this.
mostCurrent._printer._addbuffer_bitmap(Common.LoadBitmap(starter._rp.GetSafeDirDefaultExternal(""),"print.png"),(int) (0));
// Four empty lines move the paper past the image.
mostCurrent._printer._addbuffer_writeline("");
mostCurrent._printer._addbuffer_writeline("");
mostCurrent._printer._addbuffer_writeline("");
mostCurrent._printer._addbuffer_writeline("");
mostCurrent._printer._sendbuffertoprinter();
// Cleared after sending so a later NF print starts from an empty buffer.
mostCurrent._printer._clearbuffer();
Common.ReturnFromResumableSub(this,(int) (0));
return;

default:
if (true) break;
}
}
}
}
/**
 * Starts the printer setup and returns at the 5-second Sleep; the paired-device listing follows
 * later in state 1.
 */
public static void  _inicializa_impressora() throws Exception{
ResumableSub_Inicializa_Impressora rsub = new ResumableSub_Inicializa_Impressora(null);
rsub.resume(processBA, null);
}
/**
 * Sets up the printer with event prefix "vPrinter", so its events reach _vprinter_connectedtoprint
 * and _vprinter_listprinterassociated, then lists paired devices after the wait.
 */
public static class ResumableSub_Inicializa_Impressora extends BA.ResumableSub {
public ResumableSub_Inicializa_Impressora(consulta_fila_impressao parent) {
this.parent = parent;
}
consulta_fila_impressao parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._printer._initialize(mostCurrent.activityBA,consulta_fila_impressao.getObject(),"vPrinter",encoding._defaultcharset);
// give the printer time to initialize before listing paired devices
Common.Sleep(mostCurrent.activityBA,this,(int) (5000));
this.state = 1;
return;

case 1:
this.state = -1;
// The paired list comes back through _vprinter_listprinterassociated, which makes the actual
// connection.
mostCurrent._printer._listpaireddevices();
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Empty bodies; their names match the events "complete", "jobdone" and "msgbox_result" that the
 * resumable subs wait on.
 */
public static void  _complete(int _result) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Draws every boleto in the current row's dadosBoleto onto one reused canvas, saves each as
 * print.png and prints it through _imprime_boleto before drawing the next.
 */
public static void  _prepara_boleto() throws Exception{
ResumableSub_Prepara_Boleto rsub = new ResumableSub_Prepara_Boleto(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Prepara_Boleto extends BA.ResumableSub {
public ResumableSub_Prepara_Boleto(consulta_fila_impressao parent) {
this.parent = parent;
}
consulta_fila_impressao parent;
int limit15;
int step15;
/**
 * Scale applied to every x position, y position and font size drawn below.
 */
double _vresolucao = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _vcanvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _vbit = null;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _vlistboleto = null;
int _n = 0;
int _vposlinha = 0;
int _valturalinha = 0;
anywheresoftware.b4a.objects.collections.Map _vmapboleto = null;
String _vbanco = "";
String _vcodigobanco = "";
String _vlinhadigitavel = "";
String _vlocalpagamento = "";
String _vvencimento = "";
String _vcedente = "";
String _vagenciacodigo = "";
String _vdataemissao = "";
String _vnumerodocumento = "";
String _vespeciedocumento = "";
String _vaceite = "";
String _vdataprocessamento = "";
String _vnossonumero = "";
String _vcarteira = "";
String _vmoeda = "";
String _vvalordocumento = "";
String _vnomesacado = "";
String _vcpfsacado = "";
String _venderecosacado1 = "";
String _venderecosacado2 = "";
String _vtextoinstrucao1 = "";
String _vtextoinstrucao2 = "";
String _vtextoinstrucao3 = "";
String _vtextoinstrucao4 = "";
String _vtextoinstrucao5 = "";
String _vtextoinstrucao6 = "";
String _vtextoinstrucao7 = "";
String _vtextoinstrucao8 = "";
String _vtextoinstrucao9 = "";
String _vtextoinstrucao10 = "";
String _vcodigobarras = "";
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// With 1.5, the left margin of 5 dip is drawn at 7.5 dip and the right column at 600 dip is drawn
// at 900 dip, in pixels from DipToCurrent.
_vresolucao = 1.5;
_vcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_vbit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (true) break;

case 1:
this.state = 4;
// Both "" and "[]" count as no boleto; the user is told and nothing is printed.
if ((mostCurrent._vcursor.GetString("dadosBoleto")).equals("") || (mostCurrent._vcursor.GetString("dadosBoleto")).equals("[]")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhum boleto encontrado."),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 4:
this.state = 5;
// Only the width is scaled: 1000 dip × 1.5 = 1500 dip by 500 dip. Ruled lines run from 7.5 to 1230
// dip, inside that width.
_vbit.InitializeMutable((int) (Common.DipToCurrent((int) (1000))*_vresolucao),Common.DipToCurrent((int) (500)));
_vcanvas.Initialize2((android.graphics.Bitmap)(_vbit.getObject()));
_vcanvas.DrawColor(Common.Colors.White);
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(mostCurrent._vcursor.GetString("dadosBoleto"));
_vlistboleto = new anywheresoftware.b4a.objects.collections.List();
_vlistboleto = _p.NextArray();
if (true) break;

case 5:
this.state = 14;
this.step15 = 1;
// An empty array gives limit -1, so the loop ends at once with nothing printed.
this.limit15 = (int) (_vlistboleto.getSize()-1);
_n = (int) (0) ;
this.state = 15;
if (true) break;

case 15:
this.state = 14;
if ((this.step15 > 0 && _n <= this.limit15) || (this.step15 < 0 && _n >= this.limit15)) this.state = 7;
if (true) break;

case 7:
// draws one boleto onto the canvas
this.state = 8;
// The canvas is painted white again for each boleto, so the previous one's drawing does not show
// through.
_vcanvas.DrawColor(Common.Colors.White);
// Row cursor in unscaled dips: it starts at 10, each step adds 7, and value rows add 4 more. For
// example, the header is drawn at y 15 and the first rule at 17 × 1.5 = 25.5.
_vposlinha = Common.DipToCurrent((int) (10));
_valturalinha = Common.DipToCurrent((int) (7));
_vmapboleto = new anywheresoftware.b4a.objects.collections.Map();
_vmapboleto = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_vlistboleto.Get(_n))));
_vbanco = "";
// GetDefault with "" makes a missing key print as blank rather than fail.
_vbanco = BA.ObjectToString(_vmapboleto.GetDefault((Object)("BANCO_DESCRITIVO"),(Object)("")));
_vcodigobanco = "";
_vcodigobanco = BA.ObjectToString(_vmapboleto.GetDefault((Object)("BANCO_CODIGO"),(Object)("")));
_vlinhadigitavel = "";
_vlinhadigitavel = BA.ObjectToString(_vmapboleto.GetDefault((Object)("LINHA_DIGITAVEL"),(Object)("")));
_vlocalpagamento = "";
// The payment-place text is built from the bank name instead of read from the map.
_vlocalpagamento = "PAGAR PREFERENCIALMENTE EM AGENCIA DO BANCO "+_vbanco;
_vvencimento = "";
_vvencimento = BA.ObjectToString(_vmapboleto.GetDefault((Object)("VENCIMENTO"),(Object)("")));
_vcedente = "";
_vcedente = BA.ObjectToString(_vmapboleto.GetDefault((Object)("CEDENTE"),(Object)("")));
_vagenciacodigo = "";
// Agency and account are joined with one space into the single agency/code field.
_vagenciacodigo = BA.ObjectToString(_vmapboleto.GetDefault((Object)("AGENCIA"),(Object)("")))+" "+BA.ObjectToString(_vmapboleto.GetDefault((Object)("CONTA_CORRENTE"),(Object)("")));
_vdataemissao = "";
_vdataemissao = BA.ObjectToString(_vmapboleto.GetDefault((Object)("DATADOCUMENTO"),(Object)("")));
_vnumerodocumento = "";
_vnumerodocumento = BA.ObjectToString(_vmapboleto.GetDefault((Object)("DOCUMENTO"),(Object)("")));
_vespeciedocumento = "";
_vespeciedocumento = BA.ObjectToString(_vmapboleto.GetDefault((Object)("ESPECIE"),(Object)("")));
_vaceite = "";
_vaceite = BA.ObjectToString(_vmapboleto.GetDefault((Object)("ACEITE"),(Object)("")));
_vdataprocessamento = "";
_vdataprocessamento = BA.ObjectToString(_vmapboleto.GetDefault((Object)("DATAPROCESSAMENTO"),(Object)("")));
_vnossonumero = "";
_vnossonumero = BA.ObjectToString(_vmapboleto.GetDefault((Object)("NOSSO_NUMERO"),(Object)("")));
_vcarteira = "";
_vcarteira = BA.ObjectToString(_vmapboleto.GetDefault((Object)("CARTEIRA"),(Object)("")));
_vmoeda = "";
_vmoeda = "REAL";
_vvalordocumento = "";
_vvalordocumento = BA.ObjectToString(_vmapboleto.GetDefault((Object)("VALOR"),(Object)("")));
_vnomesacado = "";
_vnomesacado = BA.ObjectToString(_vmapboleto.GetDefault((Object)("SACADO"),(Object)("")));
_vcpfsacado = "";
_vcpfsacado = "";
_venderecosacado1 = "";
_venderecosacado1 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("ENDERECO_LINHA1"),(Object)("")));
_venderecosacado2 = "";
_venderecosacado2 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("ENDERECO_LINHA2"),(Object)("")));
_vtextoinstrucao1 = "";
_vtextoinstrucao1 = "";
_vtextoinstrucao2 = "";
_vtextoinstrucao2 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("MENSAGEM_LINHA1"),(Object)("")));
_vtextoinstrucao3 = "";
_vtextoinstrucao3 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("MENSAGEM_LINHA2"),(Object)("")));
_vtextoinstrucao4 = "";
_vtextoinstrucao4 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("MENSAGEM_LINHA3"),(Object)("")));
_vtextoinstrucao5 = "";
_vtextoinstrucao5 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("MENSAGEM_LINHA4"),(Object)("")));
_vtextoinstrucao6 = "";
_vtextoinstrucao6 = BA.ObjectToString(_vmapboleto.GetDefault((Object)("MENSAGEM_LINHA5"),(Object)("")));
_vtextoinstrucao7 = "";
_vtextoinstrucao7 = "";
_vtextoinstrucao8 = "";
_vtextoinstrucao8 = "";
_vtextoinstrucao9 = "";
_vtextoinstrucao9 = "";
_vtextoinstrucao10 = "";
_vtextoinstrucao10 = "";
_vcodigobarras = "";
_vcodigobarras = BA.ObjectToString(_vmapboleto.GetDefault((Object)("CODBARRAS"),(Object)("")));
// Header line: bank name, code between bars, then the typeable line, all monospace at 14 × 1.5.
_vcanvas.DrawText(mostCurrent.activityBA,_vbanco+" |"+_vcodigobanco+"| "+_vlinhadigitavel,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
// Each row has a label column at 5 dip and a right-hand column starting with "|" at 600 dip.
_vcanvas.DrawText(mostCurrent.activityBA,"Local Pagamento",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| Vencimento",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (4)));
_vcanvas.DrawText(mostCurrent.activityBA,_vlocalpagamento,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Right-column values sit 2 extra pixels lower (unscaled) than the left-column text on the same
// row.
_vcanvas.DrawText(mostCurrent.activityBA,"| "+_vvencimento,(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (2))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (4)));
_vcanvas.DrawText(mostCurrent.activityBA,"Cedente",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| Agencia/Codigo do Cedente",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (4)));
_vcanvas.DrawText(mostCurrent.activityBA,_vcedente,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| "+_vagenciacodigo,(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"Data Emissão | Numero do Documento   |  Espécie Doc. | Aceite  | Data do Processamento",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| Nosso Numero ",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (4)));
_vcanvas.DrawText(mostCurrent.activityBA,utils._padl(mostCurrent.activityBA,_vdataemissao," ",(int) (10))+"   | "+utils._padl(mostCurrent.activityBA,_vnumerodocumento," ",(int) (22))+"| "+utils._padl(mostCurrent.activityBA,_vespeciedocumento," ",(int) (14))+"| "+utils._padl(mostCurrent.activityBA,_vaceite," ",(int) (8))+"| "+utils._padl(mostCurrent.activityBA,_vdataprocessamento," ",(int) (21)),(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| "+_vnossonumero,(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (2))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"Uso do Banco | Carteira  | Moeda     |  Qauntidade             | Valor                ",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| (=) Valor do Documento ",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (4)));
_vcanvas.DrawText(mostCurrent.activityBA,"             | "+utils._padl(mostCurrent.activityBA,_vcarteira," ",(int) (10))+"| "+utils._padl(mostCurrent.activityBA,_vmoeda," ",(int) (10))+"|                         |                      ",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// The document value is drawn larger (14 × 1.5) than the other fields in this row.
_vcanvas.DrawText(mostCurrent.activityBA,"|            "+_vvalordocumento,(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (2))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"Instruções (Texto de responsabilidade do cedente)",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"| (-) Desconto / Abatimento",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
// From here, left instruction lines alternate with right-column labels, and short rules from 600
// to 820 dip box the discount, deduction, fine, addition and charged-value fields.
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao1,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"|",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao2,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (4))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"| (-) Outras Deduções",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao3,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"|",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao4,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (4))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"| (+) Mora/Multa",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao5,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"|",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao6,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (4))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"| (+) Outros Acréscimos",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao7,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"|",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao8,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (4))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"| (=) Valor Cobrado",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao9,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,"|",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (14*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,_vtextoinstrucao10,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao+Common.DipToCurrent((int) (4))),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Full-width rule that closes the instruction area before the payer block.
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha);
_vcanvas.DrawText(mostCurrent.activityBA,"Sacado",(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Payer lines step by 7 + 2 dip rather than the plain 7.
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (2)));
_vcanvas.DrawText(mostCurrent.activityBA,_vnomesacado,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vcanvas.DrawText(mostCurrent.activityBA,_vcpfsacado,(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (2)));
_vcanvas.DrawText(mostCurrent.activityBA,_venderecosacado1,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (2)));
_vcanvas.DrawText(mostCurrent.activityBA,_venderecosacado2,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (2)));
_vcanvas.DrawLine((float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(float) (Common.DipToCurrent((int) (820))*_vresolucao),(float) (_vposlinha*_vresolucao),Common.Colors.Black,Common.DipToCurrent((int) (1)));
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (2)));
_vcanvas.DrawText(mostCurrent.activityBA,"Autenticação Mecanica",(float) (Common.DipToCurrent((int) (600))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(TypefaceWrapper.MONOSPACE),(float) (10*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mytypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("Code25.ttf"));
// The barcode goes 20 dip below the last row and is drawn at size 30 × 1.5 = 45.
_vposlinha = (int) (_vposlinha+_valturalinha+Common.DipToCurrent((int) (20)));
// the barcode is drawn with the Code25 font
_vcanvas.DrawText(mostCurrent.activityBA,_vcodigobarras,(float) (Common.DipToCurrent((int) (5))*_vresolucao),(float) (_vposlinha*_vresolucao),(Typeface)(_mytypeface.getObject()),(float) (30*_vresolucao),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Pauses 1000 ms and continues in state 17, which goes on to saving the file.
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 17;
return;

case 17:
this.state = 8;
if (true) break;

case 8:
this.state = 13;
// Any earlier print.png, from a previous boleto or from _getmbitmap, is deleted before this one is
// written.
if (File.Exists(starter._rp.GetSafeDirDefaultExternal(""),"print.png")) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
File.Delete(starter._rp.GetSafeDirDefaultExternal(""),"print.png");
 if (true) break;

case 13:
this.state = 16;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = File.OpenOutput(starter._rp.GetSafeDirDefaultExternal(""),"print.png",Common.False);
// Rotate(-90) turns the wide canvas on its side, so the saved image's width equals the canvas's
// 500-dip height.
_vbit.Rotate((float) (-90)).WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
// The saved image is also shown as the activity background, so the screen shows what is being
// printed.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(starter._rp.GetSafeDirDefaultExternal(""),"print.png").getObject()));
// Waits for _imprime_boleto's "complete"; state 18 stores its return value and moves to the next
// boleto.
Common.WaitFor("complete", processBA, this, _imprime_boleto());
this.state = 18;
return;

case 18:
this.state = 16;
_result = (Integer) result[0];
if (true) break;

case 14:
this.state = -1;
if (true) break;

// The next index goes back to the check in state 15; when it passes limit15, state 14 ends the
// sub.
case 16:
this.state = 15;
_n = ((int)(0 + _n + this.step15)) ;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Moves the shared cursor to the clicked row, whatever the column, so the view and print actions
 * use that row. This works because grid rows were added in cursor order.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
return "";
}
/**
 * The date dialog always opens on today, not on the date in the field. Confirming writes the
 * padded date and reloads the grid; any other answer leaves the filter as it was.
 */
public static String  _vbtcalendario_click() throws Exception{
datedialogs _datedialog = null;
long _msg = 0L;
_datedialog = new datedialogs();
_datedialog._initialize(mostCurrent.activityBA,mostCurrent._activity,DateTime.getNow());
_msg = _datedialog._show("Calendario");
if (_msg==Common.DialogResponse.POSITIVE) { 
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetDayOfMonth(_datedialog._dateselected)),"0",(int) (2))+"/"+utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetMonth(_datedialog._dateselected)),"0",(int) (2))+"/"+BA.NumberToString(DateTime.GetYear(_datedialog._dateselected))));
_carregagrid();
 };
return "";
}
/**
 * On success the flag that unlocks printing is set and the user is told; on failure it is only
 * logged, the flag stays false, and print actions keep being refused.
 */
public static String  _vprinter_connectedtoprint(boolean _success) throws Exception{
if (_success) { 
_impressoraok = Common.True;
Common.LogImpl("712386307","Connect to BT PRINTER",0);
Common.MsgboxAsync(BA.ObjectToCharSequence("Impressão conectada...."),BA.ObjectToCharSequence("Atenção"),processBA);
 }else {
Common.LogImpl("712386310","Connection error on BT printer",0);
 };
return "";
}
/**
 * Asks to connect to each paired device whose name equals the literal below. With an empty list,
 * or no match, no connection is attempted and _impressoraok stays false.
 */
public static String  _vprinter_listprinterassociated(anywheresoftware.b4a.objects.collections.List _pairedlist) throws Exception{
int _lp = 0;
b4a.example.bt_printer._nameandmac _nmac = null;
{
final int step3 = 1;
final int limit3 = (int) (_pairedlist.getSize()-1);
_lp = (int) (0) ;
for (;_lp <= limit3 ;_lp = _lp + step3 ) {
_nmac = (b4a.example.bt_printer._nameandmac)(_pairedlist.Get(_lp));
// connect to the MPT-III Bluetooth printer
if ((_nmac.Name).equals("MPT-III")) { 
mostCurrent._printer._connecttoprinter(_nmac.Mac);
 };
 }
};
return "";
}
/**
 * Clears the grid and reloads it with the new status; _carregagrid would also clear an
 * already-initialized grid.
 */
public static String  _vspstatus_itemclick(int _position,Object _value) throws Exception{
mostCurrent._table1._clearall();
_carregagrid();
return "";
}
/**
 * Starts the refresh routine; it waits on each HTTP job and ends by reloading the grid.
 */
public static void  _vtimer_tick() throws Exception{
ResumableSub_vTimer_Tick rsub = new ResumableSub_vTimer_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Looks only at the rows in the current _vcursor, that is the current status and date filter. It
 * decides which orders need boleto or NF data, fetches them one request at a time (all boletos
 * first), writes the answers into fila_impressao, and reloads the grid.
 */
public static class ResumableSub_vTimer_Tick extends BA.ResumableSub {
public ResumableSub_vTimer_Tick(consulta_fila_impressao parent) {
this.parent = parent;
}
consulta_fila_impressao parent;
int limit10;
int limit27;
int limit43;
int step10;
int step27;
int step43;
anywheresoftware.b4a.objects.collections.List _vnf = null;
anywheresoftware.b4a.objects.collections.List _vboleto = null;
anywheresoftware.b4a.objects.collections.List _vposnf = null;
anywheresoftware.b4a.objects.collections.List _vposboleto = null;
int _n = 0;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The order list and the id list grow together, so index n of _vnf matches index n of _vposnf, and
// the same holds for the boleto pair.
case 0:
this.state = 1;
_vnf = new anywheresoftware.b4a.objects.collections.List();
_vboleto = new anywheresoftware.b4a.objects.collections.List();
_vposnf = new anywheresoftware.b4a.objects.collections.List();
_vposboleto = new anywheresoftware.b4a.objects.collections.List();
_vnf.Initialize();
_vboleto.Initialize();
_vposnf.Initialize();
_vposboleto.Initialize();
// Shown until state 36 hides it, after the last request.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Atualizando dados....."),Common.False);
if (true) break;

case 1:
// collect orders that still need NF and/or boleto data
this.state = 14;
this.step10 = 1;
this.limit10 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 37;
if (true) break;

case 37:
this.state = 14;
if ((this.step10 > 0 && _n <= this.limit10) || (this.step10 < 0 && _n >= this.limit10)) this.state = 3;
if (true) break;

case 3:
this.state = 4;
mostCurrent._vcursor.setPosition(_n);
if (true) break;

case 4:
this.state = 7;
// Status "0" rows are queued for both NF and boleto, whatever their stored text.
if ((mostCurrent._vcursor.GetString("status")).equals(BA.NumberToString(0))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_vnf.Add((Object)(mostCurrent._vcursor.GetString("pedido")));
_vposnf.Add((Object)(mostCurrent._vcursor.GetString("id")));
_vboleto.Add((Object)(mostCurrent._vcursor.GetString("pedido")));
_vposboleto.Add((Object)(mostCurrent._vcursor.GetString("id")));
 if (true) break;

case 7:
this.state = 10;
// Status "1" rows whose dadosNF lacks "DANFE" are queued for NF only by this check.
if ((mostCurrent._vcursor.GetString("status")).equals(BA.NumberToString(1)) && (mostCurrent._vcursor.GetString("dadosNF")).contains("DANFE")==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_vnf.Add((Object)(mostCurrent._vcursor.GetString("pedido")));
_vposnf.Add((Object)(mostCurrent._vcursor.GetString("id")));
 if (true) break;

case 10:
this.state = 13;
// Status "1" rows with dadosBoleto "" or "[]" are queued for a boleto. For example, a status-1 row
// whose NF contains "DANFE" and whose boleto is "[]" goes only into the boleto lists.
if ((mostCurrent._vcursor.GetString("status")).equals(BA.NumberToString(1)) && ((mostCurrent._vcursor.GetString("dadosBoleto")).equals("") || (mostCurrent._vcursor.GetString("dadosBoleto")).equals("[]"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_vboleto.Add((Object)(mostCurrent._vcursor.GetString("pedido")));
_vposboleto.Add((Object)(mostCurrent._vcursor.GetString("id")));
 if (true) break;

case 13:
this.state = 38;
if (true) break;

case 38:
this.state = 37;
_n = ((int)(0 + _n + this.step10)) ;
if (true) break;

case 14:
this.state = 23;
this.step27 = 1;
// With an empty boleto list the limit is -1, and the loop goes straight to the NF requests.
this.limit27 = (int) (_vboleto.getSize()-1);
_n = (int) (0) ;
this.state = 39;
if (true) break;

case 39:
this.state = 23;
if ((this.step27 > 0 && _n <= this.limit27) || (this.step27 < 0 && _n >= this.limit27)) this.state = 16;
if (true) break;

case 16:
this.state = 17;
_j = new httpjob();
_j._initialize(processBA,"",consulta_fila_impressao.getObject());
// A timeout of 150000 ms, that is 150 s per request; requests run one after another, so the total
// wait grows with the number of queued orders.
_j._getrequest().setTimeout((int) (150000));
// Posts a form body with the order number, the user code and the password to the base address plus
// "EXT.Boleto".
_j._poststring(consulta_fila_impressao._vendacesso+"EXT.Boleto","pedido="+BA.ObjectToString(_vboleto.Get(_n))+"&vendedor="+consulta_fila_impressao._vusuariocodigo+"&senha="+consulta_fila_impressao._vusuariosenha);
// Suspends until this job's jobdone; state 41 continues with the finished job in result[0].
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 41;
return;

case 41:
this.state = 17;
_j = (httpjob) result[0];
if (true) break;

case 17:
this.state = 22;
if (_j._success) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
starter._vsql.BeginTransaction();
// Any successful body is stored as is in dadosBoleto, with the value bound as a parameter and the
// id appended to the statement. Status is not changed here.
starter._vsql.ExecNonQuery2("UPDATE fila_impressao SET dadosBoleto = ? WHERE id = "+BA.ObjectToString(_vposboleto.Get(_n)),(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), Arrays.asList(new Object[]{_j._getstring()})));
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
_j._release();
 if (true) break;

// A failed request leaves the row as it was, so it will be queued again on the next refresh.
case 21:
this.state = 22;
_j._release();
 if (true) break;

case 22:
this.state = 40;
 if (true) break;

case 40:
this.state = 39;
_n = ((int)(0 + _n + this.step27)) ;
if (true) break;

case 23:
this.state = 36;
this.step43 = 1;
// NF requests run after every boleto request has finished.
this.limit43 = (int) (_vnf.getSize()-1);
_n = (int) (0) ;
this.state = 42;
if (true) break;

case 42:
this.state = 36;
if ((this.step43 > 0 && _n <= this.limit43) || (this.step43 < 0 && _n >= this.limit43)) this.state = 25;
if (true) break;

case 25:
this.state = 26;
_j = new httpjob();
_j._initialize(processBA,"",consulta_fila_impressao.getObject());
_j._getrequest().setTimeout((int) (150000));
// Same body and timeout as the boleto request, sent to the "EXT.NotaFiscal" address.
_j._poststring(consulta_fila_impressao._vendacesso+"EXT.NotaFiscal","pedido="+BA.ObjectToString(_vnf.Get(_n))+"&vendedor="+consulta_fila_impressao._vusuariocodigo+"&senha="+consulta_fila_impressao._vusuariosenha);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 44;
return;

case 44:
this.state = 26;
_j = (httpjob) result[0];
if (true) break;

case 26:
this.state = 35;
if (_j._success) { 
this.state = 28;
}else {
this.state = 34;
}if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 32;
// Only a body containing "DANFE SIMPLIFICADO" is stored; any other successful body is dropped and
// the row stays queued for the next refresh.
if (_j._getstring().contains("DANFE SIMPLIFICADO")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
starter._vsql.BeginTransaction();
// Stores the NF and sets status 1, which moves the row out of the status "0" filter. The replace
// turns each "&nbsp" into a space and keeps any following ";", so "a&nbsp;b" becomes "a ;b".
starter._vsql.ExecNonQuery2("UPDATE fila_impressao SET dadosNF = ?, status = 1 WHERE id = "+BA.ObjectToString(_vposnf.Get(_n)),(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), Arrays.asList(new Object[]{_j._getstring().replace("&nbsp"," ")})));
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
 if (true) break;

case 32:
this.state = 35;
// The job is released after the store, or after a body that did not match.
_j._release();
 if (true) break;

case 34:
this.state = 35;
_j._release();
 if (true) break;

case 35:
this.state = 43;
 if (true) break;

case 43:
this.state = 42;
_n = ((int)(0 + _n + this.step43)) ;
if (true) break;

case 36:
this.state = -1;
// Hides the progress dialog and reloads the grid from the database, so the new NF/BL flags and
// statuses appear.
Common.ProgressDialogHide();
consulta_fila_impressao._carregagrid();
 if (true) break;

default:
if (true) break;
}
}
}
}
}
