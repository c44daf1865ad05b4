/*
 * Shows the visits stored for the client whose code is held in the CODIGO_CLIENTE parameter, and
 * lets the user add, edit, delete and save "no sale" visit records from an action bar. Android
 * lifecycle calls come into the activity class, which builds a BA runtime once the layout has a
 * size and then raises named events such as globals, activity_create and activity_resume into the
 * static subs below. The subs share state through static fields and through the fields of
 * mostCurrent: _vcursor holds the grid query, and its position marks the selected row that edit
 * and delete read. _voperacao chooses between a new record ("N") and an edit ("A") when the form
 * is built and saved, and _setabotao flips the action bar between list mode and edit mode, so its
 * calls must come in pairs. A new record passes GPS, permission, coordinate, route and
 * time-since-last-justification checks first, each able to stop the flow through an asynchronous
 * dialog.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

public class digitacaovisitanegativa extends Activity implements B4AActivity{
	/**
	 * The instance in front; static subs reach views and the activity BA through it, and a real
	 * pause sets it to null so late callbacks and posted runnables stop early.
	 */
	public static digitacaovisitanegativa mostCurrent;
	/**
	 * Becomes true once WaitForLayout has fixed the layout size and started the BA setup; each
	 * onCreate resets it so the next instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; true until the first create in the process
	 * has run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances; it loads
	 * the subs, runs hooks and raises events by name.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime built in afterFirstLayout; it is null before that, which onResume uses
     * to tell a first create from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it so
     * only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up activity_keypress; null means not yet checked, so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the density used to
		// scale dip values; later creations instead finish the stale paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.digitacaovisitanegativa");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaovisitanegativa).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the activity runtime, so no
        // sub runs against missing views.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The shared reference to the activity runtime is cleared until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When the starter helper returns true the layout wait is posted now with a 5 ms delay;
        // otherwise the runnable is only handed to the helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout parameters to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // The activity may have paused and cleared mostCurrent while the poll was waiting, in
            // which case nothing more is done.
            if (mostCurrent == null)
                return;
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
     * Builds the activity runtime and raises the create and resume events; it runs only for the
     * current instance because an older one may still have a poll pending.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.digitacaovisitanegativa");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this create is about to add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.digitacaovisitanegativa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then globals, which creates the view wrappers that
        // activity_create initializes and uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaovisitanegativa) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later instances get false as their first-time flag.
		isFirst = false;
		// activity_create may have let another instance become current, in which case resume is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaovisitanegativa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection on API 11 and up so that items added
        // during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
} catch (Exception ex) {
ex.printStackTrace();
}        }
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; onCreateOptionsMenu reads it to build the menu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // receive its clicks.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    	getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Without added items there is no menu to show, so false is returned.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 asks Android to show the item in the action bar when there
				        // is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, and a click raises that name plus "_click", with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is reported as activity_actionbarhomeclick; other items go to the
    // default handling.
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
       // The focus event is raised only if a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * Returns the class used as the event target module, as when the table is set up in
     * _carregagrid.
     */
    public static Class<?> getObject() {
		return digitacaovisitanegativa.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {  
		// A hook returning true consumes the key before the keypress sub is asked.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// With a keypress sub present, Back on API 18 and up is handled in a posted runnable
			// and reported as consumed at once; other keys are handled inline.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// When the sub returns false for a key other than Back, the key falls through to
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
		 * A null or true result from activity_keypress consumes the key; false on Back finishes
		 * the activity, and false on any other key returns false. For example, with
		 * _activity_keypress, Back before the action bar is initialized gives false, so the screen
		 * closes.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// A null or true result from activity_keyup consumes the key; otherwise the default
		// handling runs.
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
		// The new intent replaces the stored one so later calls to getIntent see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is no activity wrapper and nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaovisitanegativa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaovisitanegativa) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing as its user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is only leaving the foreground is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the instance that posted it, and only if it is still current when
     * the runnable runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            digitacaovisitanegativa mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaovisitanegativa) Resume **");
            // Checked again after logging in case mostCurrent changed in the meantime.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
    protected void onActivityResult(int requestCode, int resultCode,
            android.content.Intent data) {
         // The runtime gets the full result, while the hook gets only the request and result
         // codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with granted true when its
        // result is 0; two permissions in one request give two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // The main module's process globals are run through reflection; any failure is
            // rethrown unchecked, which stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running vertical position, in pixels, of the next view added to the form in _carregateladados.
 */
public static int _vposicao = 0;
/**
 * "N" for a new record, "A" for editing the selected one; "" after globals until an action sets
 * it.
 */
public static String _voperacao = "";
/**
 * Coordinates of the record being edited, written back unchanged when it is saved again.
 */
public static String _vlatitudevis = "";
public static String _vlongitudevis = "";
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
/**
 * Result of the grid query; cell clicks move its position, and edit, delete and the edit form read
 * the record at that position.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalen = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.objects.collections.List _vlistblobs = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistmotivo = null;
/**
 * Three-column grid of the client's visits, placed below the action bar.
 */
public pridetia.comercial.table _table1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// Opens Database.db3 in the starter's database folder if it is not open yet, without creating the
// file.
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
mostCurrent._activity.setColor(Colors.White);
mostCurrent._ime.Initialize("");
// The action bar is built before the grid because the grid's top and height depend on the bar's
// height.
_carregaactionbar();
_carregagrid();
// When the CHAMA_DIGITACAO parameter is "S", the screen opens straight into the new-record form.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO")).equals("S")) { 
_voperacao = "N";
_carregateladados();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is swallowed once the action bar exists; the home action closes the screen.
return _keycode==KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The database is reopened if needed, since the starter's connection may have been closed while
// the screen was away.
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
// GPS is reconnected on each resume so current coordinates are available for the checks and the
// save.
mostCurrent._utils._conectagps(mostCurrent.activityBA);
return "";
}
/**
 * Action bar clicks start a resumable flow; this call returns once that flow first waits for a
 * dialog or ends.
 */
public static void  _acb_itemclicked(int _itemid) throws Exception{
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
/**
 * Keeps the flow's locals as fields so they survive each wait for a dialog answer.
 */
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(pridetia.comercial.digitacaovisitanegativa parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
pridetia.comercial.digitacaovisitanegativa parent;
int _itemid;
/**
 * _ret holds the blocking delete confirmation, _result the asynchronous dialog answers, and
 * _vvalida the route check code, where 0 lets the visit go ahead.
 */
int _ret = 0;
int _result = 0;
int _vvalida = 0;

// Each step sets the next state; dialogs suspend here and resume on Msgbox_Result.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 marks the flow as finished; any further resume call returns at once.
            case -1:
                return;

case 0:
this.state = 1;
_ret = 0;
if (true) break;

case 1:
this.state = 66;
// The index of the matching action id picks the branch; an id that matches none of the six listed,
// such as consulta, leaves state 66 and ends the flow.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo,mostCurrent._starter._id_action_altera,mostCurrent._starter._id_action_exclui,mostCurrent._starter._id_action_salva,mostCurrent._starter._id_action_cancela)) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
case 2: {
this.state = 37;
break; }
case 3: {
this.state = 49;
break; }
case 4: {
this.state = 63;
break; }
case 5: {
this.state = 65;
break; }
}
if (true) break;

case 3:
this.state = 66;
// Home closes the screen.
mostCurrent._activity.Finish();
if (true) break;

case 5:
this.state = 6;
// The time check runs as its own flow and returns at its first dialog, so this flow goes on; the
// screen may still be closed when that dialog is answered.
_valida_horario_ult_visita();
if (true) break;

case 6:
this.state = 9;
// With GPS off the user is told, and after the answer the location settings are opened.
if (mostCurrent._starter._gps1.getGPSEnabled()==Common.False) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
Common.Msgbox2Async(BA.ObjectToCharSequence("GPS desligado, impossivel digitar a visita...."),BA.ObjectToCharSequence("Atenção"),"Sim","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 67;
return;

case 67:
this.state = 9;
_result = (Integer) result[0];
Common.StartActivity(processBA,(Object)(mostCurrent._starter._gps1.getLocationSettingsIntent()));
// Returning here ends this run: nothing resumes the flow again, so the user must press new once
// GPS is on.
return;

case 9:
this.state = 16;
// Without fine-location permission the user is asked whether to grant it.
if (mostCurrent._starter._rp.Check(mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION)==Common.False) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
Common.Msgbox2Async(BA.ObjectToCharSequence("Sem permissão para acessar o GPS, deseja ativar esse recurso?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 68;
return;

case 68:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = 15;
if (_result==DialogResponse.POSITIVE) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
// On OK both the location settings and the permission request are opened.
Common.StartActivity(processBA,(Object)(mostCurrent._starter._gps1.getLocationSettingsIntent()));
mostCurrent._starter._rp.CheckAndRequest(processBA,mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION);
if (true) break;

case 15:
this.state = 16;
// Both answers to the permission question end the flow here without opening the form.
return;

case 16:
this.state = 19;
// A stored coordinate of "0" means no fix yet, so the form is refused until GPS provides one.
if ((mostCurrent._starter._vlatitudeatual).equals("0") || (mostCurrent._starter._vlongitudeatual).equals("0") || (mostCurrent._starter._vlatitudeatual).equals(BA.NumberToString(0)) || (mostCurrent._starter._vlongitudeatual).equals(BA.NumberToString(0))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
Common.Msgbox2Async(BA.ObjectToCharSequence("Não foi possivel capturar as coordenadas do GPS. Tente ativa-lo."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 69;
return;

case 69:
this.state = 19;
_result = (Integer) result[0];
return;

case 19:
this.state = 20;
_voperacao = "N";
// The route check code decides the next step: 0 passes, 1 means too far from the client, and other
// values mean the client is not on the day's route, going by the messages shown.
_vvalida = mostCurrent._utils._cliente_roteiro(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),"V");
if (true) break;

case 20:
this.state = 35;
// With ROTEIRO_OBRIGATORIO "S" any nonzero code blocks with a message; with "N" any nonzero code
// also ends the flow, but only code 1 shows a message. For example, "N" with code 2 ends silently
// without a form, and any other parameter value, or code 0, goes to the form.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("S") && _vvalida!=0) { 
this.state = 22;
}else if((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO")).equals("N") && _vvalida!=0) { 
this.state = 30;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 28;
if (_vvalida==1) { 
this.state = 25;
}else { 
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
Common.Msgbox2Async(BA.ObjectToCharSequence("Distancia maior que "+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DISTANCIA_GPS_VISITA")+" metros do cliente (você está a "+mostCurrent._utils._vdistanciacliente+"). Impossivel digitar a não venda."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 70;
return;

case 70:
this.state = 28;
_result = (Integer) result[0];
if (true) break;

case 27:
this.state = 28;
Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 71;
return;

case 71:
this.state = 28;
_result = (Integer) result[0];
if (true) break;

case 28:
this.state = 35;
// After either blocking message the flow ends without opening the form.
return;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if (_vvalida==1) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
Common.Msgbox2Async(BA.ObjectToCharSequence("Distancia maior que "+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DISTANCIA_GPS_VISITA")+" metros do cliente (você está a "+mostCurrent._utils._vdistanciacliente+"). Impossivel digitar a não venda."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 72;
return;

case 72:
this.state = 34;
_result = (Integer) result[0];
if (true) break;

case 34:
this.state = 35;
// Under "N" a nonzero code ends the flow here, whether or not a message was shown.
return;

case 35:
this.state = 66;
// All checks passed, so the form for a new record is built.
_carregateladados();
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 47;
// Editing needs at least one row; the record read is the one at the cursor's current position.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 46;
// A record whose enviado is "E" or whose type column is "P" cannot be changed, and a toast
// explains why.
if ((mostCurrent._vcursor.GetString("enviado")).equals("E") == false && (mostCurrent._vcursor.GetString2((int) (0))).equals("P") == false) { 
this.state = 43;
}else { 
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
// Edit mode makes the form load the selected record and makes the save replace it.
_voperacao = "A";
_carregateladados();
if (true) break;

case 45:
this.state = 46;
Common.ToastMessageShow(BA.ObjectToCharSequence("Registro já enviado ou vinculado ao pedido, impossivel alterar"),Common.True);
if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 66;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 61;
// Deleting also needs rows, and type "P" records are skipped with no message.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 60;
if ((mostCurrent._vcursor.GetString2((int) (0))).equals("P") == false) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
// This confirmation blocks until answered, unlike the asynchronous dialogs above.
_ret = Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(Bitmap) Common.Null,mostCurrent.activityBA);
if (true) break;

case 56:
this.state = 59;
if (_ret==DialogResponse.POSITIVE) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
// The selected record is deleted and the grid is reloaded.
_excluir_dados(Common.True);
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 66;
if (true) break;

case 63:
this.state = 66;
// Save validates, writes the record and returns to the list itself.
_gravar_dados();
if (true) break;

case 65:
this.state = 66;
// Cancel flips the buttons back to list mode, drops the form and rebuilds the grid from the
// database.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
if (true) break;

case 66:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _carregaactionbar() throws Exception{
// Action icons come from the assets folder and must exist there for LoadBitmap to succeed.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"delete-36.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Cancela_48.png").getObject()));
// Click events from this bar go to _acb_itemclicked through the "ACB" prefix.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Visitas"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
// Consulta, salva and cancela start hidden, so list mode shows home, novo, altera and exclui;
// _setabotao later swaps the two sets.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,Common.False);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
// The bar spans the full width at the top and is 60 dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),Common.DipToCurrent((int) (0)),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
String[] _hed = null;
String[] _tipos = null;
int[] _wid = null;
int _i = 0;
String[] _vstr = null;
int _q = 0;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),Common.False);
// The column aliases become the grid headers; the first three columns, type, date and reason, are
// shown, and the rest are read by name for edit, save and delete.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("Select vis.Tipo 'Tp.', vis.Data 'Data' , vis.Motivo 'Motivo', vis.Observacao , vis.pedido, vis.enviado, vis.latitude, vis.longitude FROM VISITAS vis LEFT JOIN motivovisita mot ON vis.Motivo = mot.codigo WHERE CLIENTE=?",new String[]{String.valueOf(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))}));
// A table left from an earlier load is cleared before it is set up again.
if (mostCurrent._table1._isinitialized) { 
mostCurrent._table1._clearall();};
// Three columns, and cell events go to subs with the "Table1" prefix such as _table1_cellclick.
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaovisitanegativa.getObject(),"Table1",(int) (3));
mostCurrent._table1._mostrastatus = (int) (0);
mostCurrent._table1._addtoactivity(mostCurrent._activity,Common.DipToCurrent((int) (1)),(int) (mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))));
// Hidden while rows are added and shown again at the end.
mostCurrent._table1._visible(Common.False);
_hed = new String[(int) (3)];
java.util.Arrays.fill(_hed,"");
_tipos = new String[(int) (3)];
java.util.Arrays.fill(_tipos,"");
_wid = new int[(int) (3)];
{
final int step = 1;
final int limit = (int) (2);
// Headers are the first three column names, all typed "C" here, and the third is switched to "E"
// below.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_hed[_i] = mostCurrent._vcursor.GetColumnName(_i);
_tipos[_i] = "C";
 }
};
// Widths are 10%, 28% and 62% of the screen width minus 4 dip; on a 400 px screen at density 2
// that gives 40, 112 and 240 px.
_wid[(int) (0)] = Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_wid[(int) (1)] = Common.PerXToCurrent((float) (28),mostCurrent.activityBA);
_wid[(int) (2)] = (int) (Common.PerXToCurrent((float) (62),mostCurrent.activityBA)-Common.DipToCurrent((int) (4)));
_tipos[(int) (2)] = "E";
mostCurrent._table1._setheader(_hed,_tipos);
mostCurrent._table1._setcolumnswidths(_wid);
{
final int stepRow = 1;
// An empty result gives a limit of -1, so no rows are added and only the headers show.
final int limitRow = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (stepRow > 0 && _i <= limitRow) || (stepRow < 0 && _i >= limitRow); _i = ((int)(0 + _i + stepRow)) ) {
mostCurrent._vcursor.setPosition(_i);
_vstr = new String[(int) (3)];
java.util.Arrays.fill(_vstr,"");
{
final int stepCol = 1;
final int limitCol = (int) (2);
for (_q = (int) (0) ; (stepCol > 0 && _q <= limitCol) || (stepCol < 0 && _q >= limitCol); _q = ((int)(0 + _q + stepCol)) ) {
// The first three columns are copied as text for the row.
_vstr[_q] = mostCurrent._vcursor.GetString2(_q);
// An empty reason column shows the linked order instead.
if (_q==2 && (_vstr[_q]).equals("")) { 
if ((mostCurrent._vcursor.GetString("pedido")).equals("") == false) { 
_vstr[_q] = "Pedido: "+mostCurrent._vcursor.GetString("pedido");
 };
 };
 }
};
mostCurrent._table1._addrow(_vstr);
 }
};
mostCurrent._table1._visible(Common.True);
Common.ProgressDialogHide();
return "";
}
/**
 * Builds the date, reason and observation form inside a scroll view in place of the grid, and
 * fills it from the selected record when editing.
 */
public static String  _carregateladados() throws Exception{
// This local cursor reads the reason list and shadows the field, so mostCurrent._vcursor still
// points at the grid record used in edit mode.
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
int _q = 0;
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The time check runs again, so opening the form from activity_create is covered too.
_valida_horario_ult_visita();
// Switches the action bar to edit mode; save or cancel must switch it back.
_setabotao();
// The grid is removed while the form is open and rebuilt by _carregagrid on save or cancel.
mostCurrent._table1._remove();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(Colors.White);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdata,"",(int) (14),"E","X",Colors.White,Colors.Black,Common.False);
// Input type 0 stops typing in the date field.
mostCurrent._veditdata.setInputType((int) (0));
// The date format is switched to a four-digit year for the timestamp and then restored to dd/MM/yy
// for the other code that formats dates.
DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())));
DateTime.setDateFormat("dd/MM/yy");
mostCurrent._vlistmotivo.Initialize(mostCurrent.activityBA,"vListMotivo");
mostCurrent._vlistblobs.Initialize();
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The spinner lists every reason as its code, a hyphen and its description; an empty table leaves
// the spinner empty.
_vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM MOTIVOVISITA")));
if (_vcursor.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_vcursor.getRowCount()-1);
for (_q = (int) (0) ; (step > 0 && _q <= limit) || (step < 0 && _q >= limit); _q = ((int)(0 + _q + step)) ) {
_vcursor.setPosition(_q);
mostCurrent._vlistmotivo.Add(_vcursor.GetString("codigo")+"-"+_vcursor.GetString("descricao"));
 }
};
 };
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditobs,"",(int) (14),"E","C",Colors.White,Colors.Black,Common.True);
// Input type 1 gives plain text entry for the observation.
mostCurrent._veditobs.setInputType((int) (1));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlabel.setTextColor(Colors.White);
// Positions grow by 25 dip after each label, 40 after the date, 45 after the spinner and 105 after
// the observation: labels at 0, 65 and 135 dip, fields at 25, 90 and 160, ending at 265 dip.
_vposicao = (int) (0);
mostCurrent._vbtcalen.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalen.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"calendario_40.png").getObject()));
mostCurrent._vbtcalen.setGravity(Gravity.CENTER);
// The same label field is initialized again for each caption, so each caption is a new view and
// the earlier ones stay in the panel.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditdata.getObject()))),mostCurrent._starter._dcolor,(int) (5));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalen.getObject()),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Motivo"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistmotivo.getObject()),(int) (0),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistmotivo.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Observação"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditobs.getObject()),(int) (1),_vposicao,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (100)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditobs.getObject()))),mostCurrent._starter._dcolor,(int) (5));
// Observation input is limited to the characters listed in this filter.
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._veditobs.getObject()),(int) (1),"ABCDEFGHIJKLMNOPQRSTUVXYWZabcdefghijklmnopqrstuvxywz0123456789!@#$%()-=+[]{},.;:<>|?/! * ");
_vposicao = (int) (_vposicao+Common.DipToCurrent((int) (105)));
// The scroll content is the form height plus 330 dip, 595 dip with the positions above.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+Common.DipToCurrent((int) (330))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The form sits 62 dip down, just under the 60 dip action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),Common.DipToCurrent((int) (62)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Editing: load the selected visit into the form.
if (_voperacao.equals("A")) { 
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Data")));
// The reason is matched by the code before the first hyphen; for a stored "12-X" the code "12" is
// compared with the first two characters of each spinner item, and the last match found is the one
// selected.
mostCurrent._vlistmotivo.setSelectedIndex(mostCurrent._vlistmotivo.IndexOf(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Motivo"),(int) (0),mostCurrent._vcursor.GetString("Motivo").indexOf("-"))));
{
final int step = 1;
final int limit = (int) (mostCurrent._vlistmotivo.getSize()-1);
for (_q = (int) (0) ; (step > 0 && _q <= limit) || (step < 0 && _q >= limit); _q = ((int)(0 + _q + step)) ) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Motivo"),(int) (0),mostCurrent._vcursor.GetString("Motivo").indexOf("-"))).equals(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistmotivo.GetItem(_q),(int) (0),(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Motivo"),(int) (0),mostCurrent._vcursor.GetString("Motivo").indexOf("-"))).length()))) { 
mostCurrent._vlistmotivo.setSelectedIndex(_q);
 };
 }
};
// The observation and coordinates come from the same grid record, and the coordinates are kept for
// the save.
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("observacao")));
_vlatitudevis = mostCurrent._vcursor.GetString("latitude");
_vlongitudevis = mostCurrent._vcursor.GetString("longitude");
 };
return "";
}
public static String  _table1_cellclick(int _column,int _row) throws Exception{
// Moving the cursor to the clicked row makes edit read that record, and setting the selected row
// makes delete remove it.
mostCurrent._vcursor.setPosition(_row);
mostCurrent._table1._selectedrow = _row;
return "";
}
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
// A long click selects the row in the same way as a click.
mostCurrent._vcursor.setPosition(_row);
mostCurrent._table1._selectedrow = _row;
return "";
}
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlist = null;
anywheresoftware.b4a.objects.collections.Map _vmap = null;
_vlist = new anywheresoftware.b4a.objects.collections.List();
_vmap = new anywheresoftware.b4a.objects.collections.Map();
// An edited record whose observation is exactly "Pedido efetuado" cannot be saved.
if (_voperacao.equals("A") && (mostCurrent._veditobs.getText()).equals("Pedido efetuado")) { 
__cMsgboxAsync(BA.ObjectToCharSequence("Não é possível efetuar alterações."),BA.ObjectToCharSequence("Atenção"));
if (true) return "";
 };
// A blank date is refused before anything is written.
if (mostCurrent._veditdata.getText().trim().equals("")) { 
__cMsgboxAsync(BA.ObjectToCharSequence("Selecione a Data"),BA.ObjectToCharSequence("Atenção"));
if (true) return "";
 };
_vlist.Initialize();
_vmap.Initialize();
_vmap.Put((Object)("cliente"),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")));
_vmap.Put((Object)("data"),(Object)(mostCurrent._veditdata.getText()));
_vmap.Put((Object)("tipo"),(Object)("V"));
// The reason is stored as the spinner text, code, hyphen and description.
_vmap.Put((Object)("motivo"),(Object)(mostCurrent._vlistmotivo.getSelectedItem()));
_vmap.Put((Object)("observacao"),(Object)(mostCurrent._veditobs.getText().toUpperCase()));
_vmap.Put((Object)("enviado"),(Object)(""));
_vmap.Put((Object)("naRota"),(Object)(mostCurrent._utils._clientenarota(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))));
// Coordinates default to 0 and take the current fix when VALIDA_GPS is "S" or GPS is on.
_vmap.Put((Object)("latitude"),(Object)(0));
_vmap.Put((Object)("longitude"),(Object)(0));
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VALIDA_GPS")).equals("S")) { 
_vmap.Put((Object)("latitude"),(Object)(mostCurrent._starter._vlatitudeatual));
_vmap.Put((Object)("longitude"),(Object)(mostCurrent._starter._vlongitudeatual));
 }else if(mostCurrent._starter._vgpsativado) { 
_vmap.Put((Object)("latitude"),(Object)(mostCurrent._starter._vlatitudeatual));
_vmap.Put((Object)("longitude"),(Object)(mostCurrent._starter._vlongitudeatual));
 };
// Editing replaces the old record and keeps its original coordinates.
if (_voperacao.equals("A")) { 
// The old record is deleted without reloading the grid, since the grid is rebuilt at the end
// anyway.
_excluir_dados(Common.False);
_vmap.Put((Object)("latitude"),(Object)(_vlatitudevis));
_vmap.Put((Object)("longitude"),(Object)(_vlongitudevis));
 };
_vlist.Add((Object)(_vmap.getObject()));
// The map's keys are used as column names for the insert into visitas.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"visitas",_vlist);
// The save time is stored in milliseconds; _valida_horario_ult_visita parses it to measure the
// time since the last justification.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HORA_JUSTIFICATIVA",BA.NumberToString(DateTime.getNow()));
// Back to list mode: the bar flips, the form goes and the grid reloads with the new row.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
return "";
}
private static void  __cMsgboxAsync(CharSequence _message,CharSequence _title) throws Exception{
Common.MsgboxAsync(_message,_title,processBA);
}
/**
 * Deletes the visit at the table's selected row, matched on client, type, date and reason; with no
 * row selected, which is -1, nothing happens.
 */
public static String  _excluir_dados(boolean _atualizagrid) throws Exception{
String[] _vstr = null;
anywheresoftware.b4a.objects.collections.Map _filtermap = null;
if (mostCurrent._table1._selectedrow!=-1) { 
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// Row values are in grid order: 0 is the type, 1 the date and 2 the reason text.
_vstr = (String[])(mostCurrent._table1._getrow(mostCurrent._table1._selectedrow));
_filtermap = new anywheresoftware.b4a.objects.collections.Map();
_filtermap.Initialize();
_filtermap.Put((Object)("cliente"),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")));
_filtermap.Put((Object)("tipo"),(Object)("V"));
_filtermap.Put((Object)("data"),(Object)(_vstr[(int) (1)].trim()));
_filtermap.Put((Object)("motivo"),(Object)(_vstr[(int) (2)].trim()));
// The first delete filters on the row's own type, and the second, through dbutils, on type "V"
// with the same client, date and reason.
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM visitas WHERE cliente=? AND tipo=? AND data=? AND motivo=?",Common.ArrayToList(new Object[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),_vstr[(int) (0)].trim(),_vstr[(int) (1)].trim(),_vstr[(int) (2)].trim()}));
mostCurrent._dbutils._deleterecord(mostCurrent.activityBA,mostCurrent._starter._vsql,"visitas",_filtermap);
// Callers that reload the grid themselves pass false.
if (_atualizagrid) { 
_carregagrid();};
 };
return "";
}
/**
 * Runs on each create and gives the instance fresh wrappers, so the table reports itself not
 * initialized on the first grid load.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._alteraicon = new BitmapDrawable();
mostCurrent._excluiicon = new BitmapDrawable();
mostCurrent._consultaicon = new BitmapDrawable();
mostCurrent._salvaicon = new BitmapDrawable();
mostCurrent._cancelaicon = new BitmapDrawable();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._veditdata = new EditTextWrapper();
mostCurrent._veditobs = new EditTextWrapper();
mostCurrent._vbtcalen = new ImageViewWrapper();
_vposicao = 0;
mostCurrent._vlabel = new LabelWrapper();
mostCurrent._vlistblobs = new List();
mostCurrent._vpanel = new PanelWrapper();
mostCurrent._dscrollview = new ScrollViewWrapper();
mostCurrent._vlistmotivo = new SpinnerWrapper();
_voperacao = "";
mostCurrent._table1 = new pridetia.comercial.table();
_vlatitudevis = "";
_vlongitudevis = "";
mostCurrent._ime = new IME();
return "";
}
public static String  _setabotao() throws Exception{
// Toggles every action between list mode and edit mode.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_home)));
// Each call inverts the current state, so one call enters edit mode and the next leaves it; an
// extra call leaves the bar in the wrong mode.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_exclui,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_cancela)));
// Consulta stays hidden in both modes, whatever the flip above did.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,Common.False);
return "";
}
/**
 * Starts the time check as its own flow; this call returns at the check's first dialog or when it
 * ends.
 */
public static void  _valida_horario_ult_visita() throws Exception{
ResumableSub_Valida_Horario_Ult_Visita rsub = new ResumableSub_Valida_Horario_Ult_Visita(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Valida_Horario_Ult_Visita extends BA.ResumableSub {
public ResumableSub_Valida_Horario_Ult_Visita(pridetia.comercial.digitacaovisitanegativa parent) {
this.parent = parent;
}
pridetia.comercial.digitacaovisitanegativa parent;
/**
 * Current time, stored save time, the period between them, and the minimum gap in minutes.
 */
long _vhoraatual = 0L;
long _vhoradigit = 0L;
dateutils._period _p = null;
int _vtempo = 0;
int _result = 0;

// Closes the screen when the last justification was entered too recently.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_vhoraatual = DateTime.getNow();
if (true) break;

case 1:
//try
this.state = 6;
// A failure while reading the stored time jumps to state 5 instead of leaving the flow.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// The stored time is saved as a number string in milliseconds and is parsed as a double and then
// truncated.
_vhoradigit = (long) (Double.parseDouble(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"HORA_JUSTIFICATIVA")));
 if (true) break;

case 5:
//catch: no valid stored time
this.state = 6;
this.catchState = 0;
// A value that does not parse counts as now, which gives a zero period and blocks when VALIDA_GPS
// is "S".
_vhoradigit = DateTime.getNow();
 if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
_p = mostCurrent._dateutils1._periodbetween(mostCurrent.activityBA,_vhoradigit,_vhoraatual);
// The gap parameter is read outside the try, so a value that does not parse escapes the flow.
_vtempo = (int) ((double)(0+Double.parseDouble(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TEMPO_ENTRE_CLIENTES"))));
if (true) break;

case 7:
this.state = 14;
// The check applies only when VALIDA_GPS is "S".
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VALIDA_GPS")).equals("S")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Only minutes decide within the same hour: with a gap of 10, a save 7 minutes ago is blocked,
// while one 1 hour 5 minutes ago passes because Hours is 1.
if (_p.Minutes<=_vtempo && _p.Hours==0 && _p.Days==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.Msgbox2Async(BA.ObjectToCharSequence("Ultima justificativa digitada a menos de "+BA.NumberToString(_vtempo)+" minutos..."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 13;
_result = (Integer) result[0];
// After the message is answered the screen is closed.
mostCurrent._activity.Finish();
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            // Outside a try block the exception is thrown on; inside, the flow moves to the catch
            // state and the exception is recorded.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}
