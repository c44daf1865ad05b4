/*
 * Shows a summary and action menu for the client whose code is stored under the CODIGO_CLIENTE
 * parameter, as one Android activity driven by the B4A runtime. The Android lifecycle callbacks at
 * the top forward into B4A events through a process-wide processBA and a per-instance activityBA.
 * activity_create and activity_resume both reload the client's data from the SQLite database into
 * cursors and counts, then rebuild every view from scratch in _carregagrid. Each panel's event
 * name sends its clicks to a matching _click sub, which sets shared parameters and starts another
 * activity. Two resumable subs run roteiro, GPS, credit and block checks, and may stop with a
 * message before they open order entry or the visit screen.
 */
package pridetia.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds static state shared across instances: one processBA per process, the current instance in
 * mostCurrent, and flags for layout and first start. Each instance builds its own activityBA only
 * once its layout has a real size. The static B4A subs further down all reach views, cursors and
 * parameters through mostCurrent, so they assume an instance is current when they run.
 */
public class menuclienteselecionado extends Activity implements B4AActivity{

	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. WaitForLayout,
	 * ResumeMessage and afterFirstLayout compare against it to drop work that belongs to an
	 * instance that is no longer the visible one.
	 */
	public static menuclienteselecionado mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the layout has been
	 * measured. This keeps afterFirstLayout to a single run per creation and stops further
	 * polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then set to false for
	 * good. It is passed to activity_create as the FirstTime flag and decides whether the SHELL
	 * event is raised in shell mode.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, so it lives as long as the process and survives activity recreation.
	 * Every event, hook and sub lookup in this class goes through it, and it is also the BA handed
	 * to StartActivity and the message boxes.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem first runs. onCreateOptionsMenu returns false on null, so no
     * options menu is shown when nothing was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that old instance, so only one copy of this screen stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set. The pause log line then says that the activity is not paused.
     */
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Runs only on the first creation in the process. It builds processBA from the application
		// context rather than the activity, loads this class's subs, and records the display
		// density that later dip conversions use.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.menuclienteselecionado");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclienteselecionado).");
				p.finish();
			}
		}
        // The runtime stays marked as paused while the view tree has no size. afterFirstLayout
        // clears this only after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the weak link to the previous instance's activityBA. The link is set again in
		// afterFirstLayout once this instance has its own BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Clearing the flag makes WaitForLayout do its work again for this new instance, even if
		// an earlier instance already set it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted only when startFromActivity returns true. When it returns
        // false, this method posts nothing itself and leaves WaitForLayout with the starter
        // helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the main-thread handler every 5 ms until the root layout has a nonzero width. It then
	 * fixes the layout params to the measured size and calls afterFirstLayout on the current
	 * instance. The views built later use percentages of the screen width (PerXToCurrent), so they
	 * cannot be placed before this point.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns at once when an earlier run already finished, or when no instance is
			// current, for example after onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of zero means Android has not measured the view yet. The same runnable is
			// posted again instead of blocking the thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so later changes to the
			// content keep the size seen at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the size is known. It builds the activity's BA, resets globals,
	 * raises activity_create and then activity_resume, and finally unpauses processBA. On a first
	 * show both events run, so _carregagrid builds the screen twice, with RemoveAllViews in
	 * activity_resume clearing the first set of views.
	 */
	private void afterFirstLayout() {
        // A stale instance replaced while WaitForLayout was pending must not raise events, so it
        // stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.menuclienteselecionado");
        
        // The shared process BA keeps only a weak link to this activity's BA. That link does not
        // by itself keep a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is a runtime debug path. It raises SHELL on the first start and CREATE with
        // the BAs and density, then rebinds _activity to the shell before the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.menuclienteselecionado", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals from the main module run first, then _globals for this screen. Both
        // happen before activity_create, so that sub sees freshly reset cursors and arrays that it
        // then fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclienteselecionado) Create " + (isFirst ? "(first time)" : "") + " **");
        // Raises activity_create with the FirstTime flag. isFirst is cleared right after, so every
        // later creation in the same process passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code. If mostCurrent changed while it ran, this instance is no
		// longer current, and it stops before marking the runtime resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteselecionado) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and above, invalidateOptionsMenu is called through reflection so the
        // menu is rebuilt with any items added during activity_create. Errors are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in call order. onCreateOptionsMenu later turns them into Android menu
	 * entries, and adding the same item twice yields two entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection reaches ActionBar, and failures such as a missing action bar are
            // printed and ignored.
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
                    // On API 11 and above, items flagged addToBar get setShowAsAction with the
                    // flag 1, invoked by reflection.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so "Menu1" and "menu1" raise the same
			// "menu1_click" sub.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is the one treated as the action bar home button. It raises
    // activity_actionbarhomeclick and consumes the selection, and every other id goes to the
    // default handling.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged only when that sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to a single menu entry, with the lowercased event name fixed at creation. A click
	 * raises "<eventname>_click" from the UI thread with the item title as sender, and always
	 * reports the click as handled.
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
     * Returns the class object. In this file other modules' getObject results are passed to
     * StartActivity, and this method plays the same role for this screen.
     */
    public static Class<?> getObject() {
		return menuclienteselecionado.class;
	}
	/**
	 * Caches whether activity_keypress exists. It stays null until the first key event, so the sub
	 * lookup runs once per instance.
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
			// The Back press is posted to the handler, and true is returned before the sub runs,
			// so the system never finishes the activity on its own. runDirectly later decides
			// whether to call finish().
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Runs activity_keypress for one key code, either directly or as a posted Runnable that uses
	 * the kc field. kc must be set before posting, because run() reads it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, meaning no value came back, or true counts as consumed. False on Back
			// finishes the activity, and false on any other key returns false. Example: the sub
			// returns false for KEYCODE_BACK, so finish() runs and true is returned.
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
		// Replaces the stored intent, so later getIntent calls see the newest one instead of the
		// one that first created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while the first layout is pending. Pausing then raises nothing,
        // because activity_create never ran.
        if (_activity == null)
            return;
        // A stale instance being paused after a newer one became current must not raise pause
        // events for the newer one.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuclienteselecionado) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclienteselecionado) Pause event (activity is not paused). **");
        // mostCurrent equals this here because of the check above, so activity_pause is raised on
        // every pass that gets this far.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered. A finishing one is left out, so the
        // next onCreate has nothing to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance can no longer be finished by a newer onCreate, so the reference is
		// dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Made current before the hook runs. ResumeMessage later checks against this value.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted, not raised inline, so it runs after onResume returns and
        // only if this instance is still current then.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn. It holds the activity weakly, so a pending
     * message does not keep a closed activity alive. It does nothing if the activity was collected
     * or is no longer mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            menuclienteselecionado mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclienteselecionado) Resume **");
            // Checked again after the log call, so a change to mostCurrent in between skips the
            // event instead of raising it on the wrong instance.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to processBA first. The onactivityresult hook then gets only the request and
         // result codes, not the returned intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises "globals", which runs _globals to reset this screen's per-instance fields before
		// activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult per requested permission, with the name and a granted
     * flag. A grant code of 0 means granted and any other code means denied. Example: two
     * permissions with codes {0, -1} raise (perm0, true) and then (perm1, false).
     */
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
	 * Finds "<package>.main" by reflection and calls its initializeProcessGlobals. Any failure,
	 * such as a missing class or method, is rethrown unchecked, so creation stops instead of
	 * running with uninitialized globals. afterFirstLayout calls it on every creation.
	 */
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Comma-separated STATUS_CLIENTE values. _carregagrid reads indexes 0, 1, 2, 3, 5 and 6, so the
 * parameter must split into at least seven parts or that sub throws
 * ArrayIndexOutOfBoundsException.
 */
public static String[] _xstatusclientesel = null;
/**
 * The current month and the two before it as two-digit strings, used as the three squares in the
 * header.
 */
public static String[] _vstrmes = null;
/**
 * Cursors filled by _carregacliente and positioned on their first row. They hold the client row,
 * title totals, credit limit, and order counts in that order.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcli = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortit = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcre = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorped = null;
/**
 * Counts returned as strings by ExecQuerySingleResult2. They are shown as-is on the order-list and
 * visit-list panels.
 */
public static String _vcursorpeddig = "";
public static String _vcursorvisdig = "";
/**
 * Set to "A" or "X" just before the titles screen opens. Only the two title panel clicks in this
 * file write it.
 */
public static String _vtipotitulo = "";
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
public pridetia.comercial.menuclientelistanew _menuclientelistanew = null;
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
public static String _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._starter._vgpsativado==anywheresoftware.b4a.keywords.Common.True) { 
 };
// The database handle is opened lazily from starter._vpathdb. Both create and resume check it, so
// a handle closed elsewhere is reopened before any query runs.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
// Sets the LISTA_CLIENTES parameter to "N" each time this screen is created.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"LISTA_CLIENTES","N");
// Splits STATUS_CLIENTE on commas into the flags that colour the header squares and icons.
// Example: "1,0,0,1,0,1,0" gives seven entries, and index 0 = "1" colours the first month square
// with the first palette colour.
_xstatusclientesel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"STATUS_CLIENTE"));
// SQLite builds "MM_MM_MM_" for now, one month back and two months back, and the string is split
// on "_". Example: in January the query yields "01_12_11_", so _vstrmes starts with "01", "12",
// "11".
_vstrmes = anywheresoftware.b4a.keywords.Common.Regex.Split("_",mostCurrent._starter._vsql.ExecQuerySingleResult("Select strftime('%m','now') ||'_'|| strftime('%m','now','-1 month') ||'_'|| strftime('%m','now','-2 month') ||'_'"));
// Data must be loaded before the grid is built, because _carregagrid reads every cursor and count
// that _carregacliente fills.
_carregacliente();
_carregagrid();
return "";
}
public static String _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
// Sets FORM_PEDIDO_CARREGADO to "N" each time the screen comes back to the front.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
// _carregagrid always adds new views at fixed positions. Clearing first keeps repeated resumes
// from stacking duplicate panels over each other, and the reload then picks up any data changed on
// other screens.
mostCurrent._activity.RemoveAllViews();
_carregacliente();
_carregagrid();
// GPS checks run only when VALIDA_GPS is "S". With GPS off, a message is shown and the location
// settings screen is opened, and _conectagps is called in either case.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VALIDA_GPS").equals("S")) { 
if (mostCurrent._starter._gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("GPS desligado, impossivel digitar pedidos...."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._starter._gps1.getLocationSettingsIntent()));
 };
mostCurrent._utils._conectagps(mostCurrent.activityBA);
 };
return "";
}
/**
 * Runs five queries for the client in CODIGO_CLIENTE, with the parameter read again for each bound
 * value. Cursors are moved to row 0 so _carregagrid can read columns without moving them, and the
 * two counts are stored as strings.
 */
public static String  _carregacliente() throws Exception{
mostCurrent._vcursorcli = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select  idCliente as xCodigo, razao_social as xNome, cidade as xCidade, estado as xEstado, nome_fantasia as xFantasia from cliente where idCliente=?",new String[]{String.valueOf(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))})));
// Moves to the first row so the GetString calls in _carregagrid read this client. An unknown
// client code yields no row here.
mostCurrent._vcursorcli.setPosition((int) (0));
// One aggregate over the client's open titles: total, count, overdue total, overdue percent and
// the largest delay. Without GROUP BY it always returns exactly one row. Example: totals 1000 and
// 250 overdue give xPerc = round(25.0) = 25, and ifnull turns the NULL from no titles into 0.
mostCurrent._vcursortit = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select sum(valor) As xSaldo, count(*), sum(Case when atraso > 0 Then valor Else 0 End ) As xAtrasado,  ifnull(Round(sum(Case when atraso > 0 Then valor Else 0 End ) / sum(valor) * 100),0) xPerc,  max(atraso)  from   (Select   a.cliente, b.razao_social, a.titulo,  a.vencimento, a.valor, a.atraso   from      titulo_receber a, cliente b   where     a.cliente = b.idCliente   And       a.cliente = ?)",new String[]{String.valueOf(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))})));
mostCurrent._vcursortit.setPosition((int) (0));
// Credit limit, remaining balance and the balance as a percent of the limit. Example: limit 5000
// and balance 2000 give xPerc 40. There is no aggregate, so a client without a credit_cliente row
// yields zero rows, which _carregagrid handles.
mostCurrent._vcursorcre = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("select valorCreditoConcedido xLimite,  saldoLimite xSaldo, ifnull(round((saldoLimite) / valorCreditoConcedido * 100),0) xPerc    from   (Select   a.cliente, a.valorCreditoConcedido, a.saldoLimite   from     credito_cliente a    where    a.cliente = ?)",new String[]{String.valueOf(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))})));
mostCurrent._vcursorcre.setPosition((int) (0));
// Sums three flagged subqueries: billed (status 6), cancelled (status 7) and pending (status 5)
// orders with their values. The first two count only orders since the previous working day, using
// weekday %w where 0 is Sunday. Monday looks back 3 days to Friday, Sunday 2 days, and other days
// 1 day. UNION cannot merge the branches because each has distinct a/b/c flags.
mostCurrent._vcursorped = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("select   sum(ifnull(case when a = 1 then nr_ped else 0 end,0)) nr_ped_fat ,            sum(ifnull(Case when a = 1 Then valor Else 0 End,0)) valor_fat ,            sum(ifnull(Case when b = 1 Then nr_ped Else 0 End,0)) nr_ped_canc,             sum(ifnull(Case when b = 1 Then valor Else 0 End,0)) valor_canc,             sum(ifnull(Case when c = 1 Then nr_ped Else 0 End,0)) nr_ped_pendente,            sum(ifnull(Case when c = 1 Then valor Else 0 End,0)) valor_pendente    from    (   Select   1 a, 0 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      a.cliente = ?  And      a.statusPedido  = 6   And      a.dataPedido >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                     when strftime('%w','now') = '0' then date('now','-2 day')                                    Else date('now','-1 day') end     union    Select   0 a, 1 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      a.cliente = ?  And      a.statusPedido  = 7   And      a.dataPedido >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                     when strftime('%w','now') = '0' then date('now','-2 day')                                    Else date('now','-1 day') end     union    Select   0 a, 0 b, 1 c, Null d, count(distinct(a.pedido)) nr_ped , sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b, statuspedido c   where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      b.statusPedido = c.idStatusPedido   And      a.cliente = ? And      a.statusPedido  = 5 )",new String[]{String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))})));
mostCurrent._vcursorped.setPosition((int) (0));
// Counts orders for this client whose onAndroid column is 1. The string result is shown on the
// order-list panel.
_vcursorpeddig = mostCurrent._starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0) FROM PEDIDO WHERE pedido.cliente=? AND pedido.onAndroid = 1",new String[]{String.valueOf(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))});
_vcursorvisdig = mostCurrent._starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0)  FROM VISITAS vis WHERE CLIENTE=?",new String[]{String.valueOf(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))});
return "";
}
/**
 * Builds the whole screen in code. A header with status squares and client name comes first, then
 * six rows of two panels, each 47% of the screen width and 65 dip high. _vitemnew advances 70 dip
 * per row, so the rows start at 75, 145, 215, 285, 355 and 425 dip. Panels given event names route
 * their clicks to the matching _click subs.
 */
public static String  _carregagrid() throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontawesome = null;
long[] _cor_ico = null;
long[] _cor_ico_label = null;
int _vitemnew = 0;
anywheresoftware.b4a.objects.PanelWrapper _vpanellegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _vlegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _vicon = null;
anywheresoftware.b4a.objects.LabelWrapper _vnomecli = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpeddig = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblicopeddig = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpeddig = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpedlis = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblicopedlis = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedlis = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpedconfat = null;
anywheresoftware.b4a.objects.LabelWrapper _vlbldiafat = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedfat = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpedconcan = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedcan = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedconcan = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelvisdig = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedvisdig = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblicovisdig = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelvislis = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedvislis = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblicovislis = null;
double _xsaldo = 0;
int _xqtd = 0;
double _xatrasado = 0;
int _vmaxatraso = 0;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpedtit = null;
anywheresoftware.b4a.objects.LabelWrapper _vpedqtd = null;
anywheresoftware.b4a.objects.LabelWrapper _vedpedlt = null;
anywheresoftware.b4a.objects.PanelWrapper _vpaneltitatrasados = null;
anywheresoftware.b4a.objects.LabelWrapper _vtitqtd = null;
anywheresoftware.b4a.objects.LabelWrapper _vtitvlr = null;
double _xvllimite = 0;
double _xvlsaldo = 0;
int _xperc_lim = 0;
anywheresoftware.b4a.objects.PanelWrapper _vpanellimite = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblicolimit = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedlival = null;
anywheresoftware.b4a.objects.PanelWrapper _vpaneldisponivel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblperclim = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblpedcred = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelcadastro = null;
anywheresoftware.b4a.objects.LabelWrapper _vcadastralicon = null;
anywheresoftware.b4a.objects.LabelWrapper _vlblcadastro = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelpesquisa = null;
anywheresoftware.b4a.objects.LabelWrapper _vpesquisaicon = null;
anywheresoftware.b4a.objects.LabelWrapper _vpesquisalbl = null;
// Icon glyphs on the panels are drawn with this font loaded from assets. The Chr codes passed to
// the labels are characters in it.
_fontawesome = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Two four-colour palettes. _cor_ico colours the header status items and _cor_ico_label colours
// the left boxes of the panels; its last entry is also the border colour for every panel.
_cor_ico = new long[(int) (4)];
_cor_ico[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_cor_ico[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_cor_ico[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_cor_ico[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
_cor_ico_label = new long[(int) (4)];
_cor_ico_label[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (11),(int) (67),(int) (81));
_cor_ico_label[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (95),(int) (115));
_cor_ico_label[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (123),(int) (149));
_cor_ico_label[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (137),(int) (166));
// The header sits at top 0, and this running offset is then advanced in 70 dip steps as each row
// is added.
_vitemnew = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_vpanellegenda = new anywheresoftware.b4a.objects.PanelWrapper();
// The event name "vPanelLegenda" routes a tap on the header to _vpanellegenda_click, which shows
// the colour legend.
_vpanellegenda.Initialize(mostCurrent.activityBA,"vPanelLegenda");
_vpanellegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlegenda = new anywheresoftware.b4a.objects.LabelWrapper();
_vicon = new anywheresoftware.b4a.objects.LabelWrapper();
// Initialize is called again before each square, giving the wrapper a new label, so the three
// AddView calls below add three separate views instead of moving one.
_vlegenda.Initialize(mostCurrent.activityBA,"");
// Status entry 0 picks the colour of the first month square: "0" is light grey, "1" the first
// palette colour, and any other value a fixed ARGB colour.
if ((_xstatusclientesel[(int) (0)]).equals("0")) { 
_vlegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if((_xstatusclientesel[(int) (0)]).equals("1")) { 
_vlegenda.setColor((int) (_cor_ico[(int) (0)]));
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_vlegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (165),(int) (0),(int) (153)));
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_vlegenda.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlegenda.setText(BA.ObjectToCharSequence(_vstrmes[(int) (0)]));
_vlegenda.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlegenda.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Squares are 25x25 dip, placed at x 5, 35 and 65 on the top line (y 5) and on the second line (y
// 34). The client text starts at x 95, clear of them.
_vpanellegenda.AddView((android.view.View)(_vlegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlegenda.Initialize(mostCurrent.activityBA,"");
// Entries 5 and 6 control the squares for the previous two months, each grey when "0" and the
// first palette colour otherwise.
if ((_xstatusclientesel[(int) (5)]).equals("0")) { 
_vlegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_vlegenda.setColor((int) (_cor_ico[(int) (0)]));
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_vlegenda.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlegenda.setText(BA.ObjectToCharSequence(_vstrmes[(int) (1)]));
_vlegenda.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlegenda.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_vlegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlegenda.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (6)]).equals("0")) { 
_vlegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_vlegenda.setColor((int) (_cor_ico[(int) (0)]));
_vlegenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_vlegenda.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlegenda.setText(BA.ObjectToCharSequence(_vstrmes[(int) (2)]));
_vlegenda.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlegenda.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_vlegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The second line holds three glyph icons driven by entries 2, 3 and 1 in that order. Each is grey
// when its entry is "0".
_vicon.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (2)]).equals("0")) { 
_vicon.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_vicon.setColor((int) (_cor_ico[(int) (2)]));
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_vicon.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vicon.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (61654)))));
_vicon.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_vicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vicon.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (3)]).equals("0")) { 
_vicon.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_vicon.setColor((int) (_cor_ico[(int) (3)]));
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_vicon.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vicon.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (61464)))));
_vicon.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_vicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vicon.Initialize(mostCurrent.activityBA,"");
// Entry 1 has a third state: "2" paints the icon red instead of the second palette colour.
if ((_xstatusclientesel[(int) (1)]).equals("0")) { 
_vicon.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if((_xstatusclientesel[(int) (1)]).equals("2")) { 
_vicon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_vicon.setColor((int) (_cor_ico[(int) (1)]));
_vicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_vicon.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vicon.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (61781)))));
_vicon.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellegenda.AddView((android.view.View)(_vicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Three text lines: razao_social at size 18, nome_fantasia at 12, and "code - city/state". Each is
// trimmed and uppercased except the state, and each is 90% of the screen wide from x 95.
_vnomecli = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._vcursorcli.GetString("xNome").trim().toUpperCase(),(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vnomecli.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanellegenda.AddView((android.view.View)(_vnomecli.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vnomecli = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._vcursorcli.GetString("xFantasia").trim().toUpperCase(),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vnomecli.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanellegenda.AddView((android.view.View)(_vnomecli.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vnomecli = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._vcursorcli.GetString("xCodigo").trim().toUpperCase()+" - "+mostCurrent._vcursorcli.GetString("xCidade").trim().toUpperCase()+"/"+mostCurrent._vcursorcli.GetString("xEstado").trim(),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanellegenda.AddView((android.view.View)(_vnomecli.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// Replaces the white background set earlier with the colour kept in starter._dcolor.
_vpanellegenda.setColor(mostCurrent._starter._dcolor);
// The header spans the full width at the top with a height of 65 dip. The first row of panels
// starts at 75, leaving a 10 dip gap.
mostCurrent._activity.AddView((android.view.View)(_vpanellegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vitemnew,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vitemnew = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_vpanelpeddig = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpeddig.Initialize(mostCurrent.activityBA,"vPanelPedidoDig");
_vpanelpeddig.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each action panel has the same layout: a coloured 35 dip box on the left holding an icon or a
// number, and a 40%-wide text label from x 40.
_vlblicopeddig = _crialabel((int) (_cor_ico_label[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61975))),(int) (22),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlblicopeddig.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vpanelpeddig.AddView((android.view.View)(_vlblicopeddig.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpeddig = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Digitar Pedido",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpeddig.AddView((android.view.View)(_vlblpeddig.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Left column panels sit at x 5 dip. Their right-hand partners sit at 50% of the width plus 5 dip,
// so each pair leaves about 3% of the width between them.
mostCurrent._activity.AddView((android.view.View)(_vpanelpeddig.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// This panel, like the order list, visit, open titles, available limit and survey panels, gets the
// _objetoprecionado background. The billed, cancelled, credit-limit and client-data panels only
// get the border.
_vpanelpeddig.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpeddig.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vpanelpedlis = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpedlis.Initialize(mostCurrent.activityBA,"vPanelPedidoLis");
_vpanelpedlis.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The left box shows the order count from _vcursorpeddig instead of a glyph.
_vlblicopedlis = _crialabel((int) (_cor_ico_label[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,_vcursorpeddig,(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelpedlis.AddView((android.view.View)(_vlblicopedlis.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpedlis = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Listar Pedidos",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpedlis.AddView((android.view.View)(_vlblpedlis.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelpedlis.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelpedlis.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpedlis.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vitemnew = (int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanelpedconfat = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpedconfat.Initialize(mostCurrent.activityBA,"vPanelPedidoConFat");
_vpanelpedconfat.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlbldiafat = _crialabel((int) (_cor_ico_label[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(mostCurrent._vcursorped.GetInt2((int) (0))),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelpedconfat.AddView((android.view.View)(_vlbldiafat.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpedfat = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pedidos Faturados",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpedconfat.AddView((android.view.View)(_vlblpedfat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelpedconfat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpedconfat.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vpanelpedconcan = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpedconcan.Initialize(mostCurrent.activityBA,"vPanelPedidoConCan");
_vpanelpedconcan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlblpedcan = _crialabel((int) (_cor_ico_label[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(mostCurrent._vcursorped.GetInt2((int) (2))),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelpedconcan.AddView((android.view.View)(_vlblpedcan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpedconcan = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pedidos Cancelados",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpedconcan.AddView((android.view.View)(_vlblpedconcan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelpedconcan.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpedconcan.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vitemnew = (int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanelvisdig = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelvisdig.Initialize(mostCurrent.activityBA,"vPanelVisitaDig");
_vpanelvisdig.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlblicovisdig = _crialabel((int) (_cor_ico_label[(int) (1)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (62133))),(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlblicovisdig.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vpanelvisdig.AddView((android.view.View)(_vlblicovisdig.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpedvisdig = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Digitar Visita",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelvisdig.AddView((android.view.View)(_vlblpedvisdig.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelvisdig.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelvisdig.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelvisdig.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vpanelvislis = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelvislis.Initialize(mostCurrent.activityBA,"vPanelVisitaLis");
_vpanelvislis.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The left box shows the visit count from _vcursorvisdig.
_vlblpedvislis = _crialabel((int) (_cor_ico_label[(int) (1)]),anywheresoftware.b4a.keywords.Common.Colors.White,_vcursorvisdig,(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelvislis.AddView((android.view.View)(_vlblpedvislis.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblicovislis = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Listar Visitas",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelvislis.AddView((android.view.View)(_vlblicovislis.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelvislis.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelvislis.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelvislis.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vitemnew = (int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_xsaldo = 0;
_xqtd = 0;
_xatrasado = 0;
_vmaxatraso = 0;
// The title query is an aggregate, so it normally returns one row. Column 0 is the total, 1 the
// count, 2 the overdue total and 4 the largest delay; column 3, the percent, is not read here.
if (mostCurrent._vcursortit.getRowCount()>0) { 
_xsaldo = mostCurrent._vcursortit.GetDouble2((int) (0));
_xqtd = mostCurrent._vcursortit.GetInt2((int) (1));
_xatrasado = mostCurrent._vcursortit.GetDouble2((int) (2));
_vmaxatraso = mostCurrent._vcursortit.GetInt2((int) (4));
 }else {
_xsaldo = 0;
_xatrasado = 0;
_xqtd = (int) (0);
_vmaxatraso = (int) (0);
 };
_vpanelpedtit = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpedtit.Initialize(mostCurrent.activityBA,"vPanelTitulos");
_vpanelpedtit.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vpedqtd = _crialabel((int) (_cor_ico_label[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(_xqtd),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanelpedtit.AddView((android.view.View)(_vpedqtd.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// NumberFormat2 uses at least one integer digit, exactly two decimals and no grouping. Example:
// 1234.5 is shown as "R$ 1234.50" on the line below the title.
_vedpedlt = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Titulos em Aberto"+anywheresoftware.b4a.keywords.Common.CRLF+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_xsaldo,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpedtit.AddView((android.view.View)(_vedpedlt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelpedtit.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._activity.AddView((android.view.View)(_vpanelpedtit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpedtit.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vpaneltitatrasados = new anywheresoftware.b4a.objects.PanelWrapper();
_vpaneltitatrasados.Initialize(mostCurrent.activityBA,"vPanelTitulosAtraso");
_vpaneltitatrasados.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The overdue panel's left box shows the largest delay from column 4, not a count of titles.
_vtitqtd = _crialabel((int) (_cor_ico_label[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(_vmaxatraso),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpaneltitatrasados.AddView((android.view.View)(_vtitqtd.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vtitvlr = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Titulos em Atraso"+anywheresoftware.b4a.keywords.Common.CRLF+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_xatrasado,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpaneltitatrasados.AddView((android.view.View)(_vtitvlr.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpaneltitatrasados.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpaneltitatrasados.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vitemnew = (int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_xvllimite = 0;
_xvlsaldo = 0;
_xperc_lim = 0;
// No credit row leaves the limit, the balance and the percent at 0, so the panels show "R$ 0.00"
// and "0%".
if (mostCurrent._vcursorcre.getRowCount()>0) { 
_xvllimite = mostCurrent._vcursorcre.GetDouble2((int) (0));
_xvlsaldo = mostCurrent._vcursorcre.GetDouble2((int) (1));
_xperc_lim = mostCurrent._vcursorcre.GetInt2((int) (2));
 }else {
_xvllimite = 0;
_xperc_lim = (int) (0);
 };
_vpanellimite = new anywheresoftware.b4a.objects.PanelWrapper();
// Both credit panels get an empty event name, so tapping them runs no sub.
_vpanellimite.Initialize(mostCurrent.activityBA,"");
_vpanellimite.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlblicolimit = _crialabel((int) (_cor_ico_label[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,"$",(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanellimite.AddView((android.view.View)(_vlblicolimit.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpedlival = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Limite Crédito"+anywheresoftware.b4a.keywords.Common.CRLF+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_xvllimite,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanellimite.AddView((android.view.View)(_vlblpedlival.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanellimite.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanellimite.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vpaneldisponivel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpaneldisponivel.Initialize(mostCurrent.activityBA,"");
_vpaneldisponivel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Shows the balance as a share of the limit. Example: xPerc 40 is shown as "40%".
_vlblperclim = _crialabel((int) (_cor_ico_label[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(_xperc_lim)+"%",(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpaneldisponivel.AddView((android.view.View)(_vlblperclim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblpedcred = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Limite Disponivel"+anywheresoftware.b4a.keywords.Common.CRLF+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_xvlsaldo,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpaneldisponivel.AddView((android.view.View)(_vlblpedcred.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpaneldisponivel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._activity.AddView((android.view.View)(_vpaneldisponivel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpaneldisponivel.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vitemnew = (int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanelcadastro = new anywheresoftware.b4a.objects.PanelWrapper();
// The client-data and market-survey panels form the last row, at 425 dip.
_vpanelcadastro.Initialize(mostCurrent.activityBA,"vPanelCadastro");
_vpanelcadastro.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vcadastralicon = _crialabel((int) (_cor_ico_label[(int) (3)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (62138))),(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vcadastralicon.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vpanelcadastro.AddView((android.view.View)(_vcadastralicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlblcadastro = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Cadastro Cliente",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelcadastro.AddView((android.view.View)(_vlblcadastro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((android.view.View)(_vpanelcadastro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelcadastro.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
_vpanelpesquisa = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelpesquisa.Initialize(mostCurrent.activityBA,"vPanelPesquisa");
_vpanelpesquisa.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vpesquisaicon = _crialabel((int) (_cor_ico_label[(int) (3)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61643))),(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpesquisaicon.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vpanelpesquisa.AddView((android.view.View)(_vpesquisaicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpesquisalbl = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pesquisa Mercado",(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelpesquisa.AddView((android.view.View)(_vpesquisalbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanelpesquisa.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject()));
mostCurrent._activity.AddView((android.view.View)(_vpanelpesquisa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vitemnew+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelpesquisa.getObject()))),(int) (_cor_ico_label[(int) (3)]),(int) (3));
return "";
}
/**
 * Creates a bold label with the background (_low), text colour (_high), text, size and gravity
 * given. The size is multiplied by starter._vfontsize, so a base of 18 with a factor of 1.2 gives
 * 21.6. The label has no event name, so it raises no click.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(int _low,int _high,String _vcaption,int _vcampo,int _vvalign) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vprogresso = null;
_vprogresso = new anywheresoftware.b4a.objects.LabelWrapper();
_vprogresso.Initialize(mostCurrent.activityBA,"");
_vprogresso.setColor(_low);
_vprogresso.setTextColor(_high);
_vprogresso.setText(BA.ObjectToCharSequence(_vcaption));
_vprogresso.setTextSize((float) (_vcampo*mostCurrent._starter._vfontsize));
_vprogresso.setGravity(_vvalign);
_vprogresso.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
return _vprogresso;
}
/**
 * Builds a legend label with the given colours, typeface, text and gravity. Unlike _crialabel, the
 * size is used unscaled, and the passed-in _vlabel is not used: a new label is made and returned.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialegenda(anywheresoftware.b4a.objects.LabelWrapper _vlabel,int _low,int _high,int _vcampo,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _vfont,String _vcaption,int _valign) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlbllegenda = null;
_vlbllegenda = new anywheresoftware.b4a.objects.LabelWrapper();
_vlbllegenda.Initialize(mostCurrent.activityBA,"");
_vlbllegenda.setColor(_low);
_vlbllegenda.setTextColor(_high);
_vlbllegenda.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vlbllegenda.setText(BA.ObjectToCharSequence(_vcaption));
_vlbllegenda.setTextSize((float) (_vcampo));
_vlbllegenda.setGravity(_valign);
return _vlbllegenda;
}
/**
 * Runs through the "globals" event before activity_create on every creation. It gives the cursors
 * new empty wrappers, clears the counts, and sets the status array to length 0, where Arrays.fill
 * has nothing to fill. activity_create then replaces the arrays before they are read.
 */
public static String  _globals() throws Exception{
mostCurrent._vcursorcli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursortit = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcre = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorped = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpeddig = "";
_vcursorvisdig = "";
_xstatusclientesel = new String[(int) (0)];
java.util.Arrays.fill(_xstatusclientesel,"");
// Three empty strings until activity_create stores the real month split.
_vstrmes = new String[(int) (3)];
java.util.Arrays.fill(_vstrmes,"");
return "";
}
public static String  _process_globals() throws Exception{
_vtipotitulo = "";
return "";
}
public static String  _vpanelcadastro_click() throws Exception{
// Opens the client-data screen. Unlike the order panels, no parameter is set first.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
return "";
}
/**
 * Builds a new legend each time the header is tapped. Four icon boxes in the header colours are
 * each paired with a text line, at rows 40 dip apart, and the panel is shown in a custom dialog
 * titled "Legenda". Which dialog button is pressed is not read.
 */
public static String  _vpanellegenda_click() throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontawesome = null;
long[] _cor_ico = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanellegenda = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _yt = null;
_fontawesome = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vpanellegenda = new anywheresoftware.b4a.objects.PanelWrapper();
_cor_ico = new long[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103))};
_vpanellegenda.Initialize(mostCurrent.activityBA,"");
_vpanellegenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),(int) (_cor_ico[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61976))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// Text lines are 100% of the width minus 90 dip wide and left-aligned, vertically centred through
// Bit.Or of the two gravity flags.
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT),"Positivação últimos 3 mês",anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),(int) (_cor_ico[(int) (1)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61781))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT),"Cliente com problemas de crédito",anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),(int) (_cor_ico[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61654))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT),"Cliente com titulos vencidos",anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),(int) (_cor_ico[(int) (3)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61464))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (127)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT),"Cliente no roteiro do dia",anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (165),(int) (0),(int) (153)),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61976))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (167)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vpanellegenda.AddView((android.view.View)(_crialegenda(new anywheresoftware.b4a.objects.LabelWrapper(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT),"Positivação na semana atual",anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_yt = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_yt.AddView((android.view.View)(_vpanellegenda.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
_yt.Show("Legenda","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _vpanelpedidoconcan_click() throws Exception{
// Both order-history panels set HISTORICO_TOTAL to "N" and differ only in FILTRA_STATUS_PED, "C"
// here and "T" for billed, before opening the same orders screen.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","C");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
return "";
}
public static String  _vpanelpedidoconfat_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","T");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
return "";
}
public static void  _vpanelpedidodig_click() throws Exception{
// The resumable sub is created with a null parent. Its code reads mostCurrent and the modules
// through parent, which Java resolves as static field access.
ResumableSub_vPanelPedidoDig_Click rsub = new ResumableSub_vPanelPedidoDig_Click(null);
rsub.resume(processBA, null);
}
/**
 * A B4A resumable sub as a state machine. Each case sets the next state and either breaks to
 * continue, or returns. A return right after WaitFor means a message result is awaited and resume
 * will be called again; any other return ends the sub. The order entry screen opens only from
 * state 36.
 */
public static class ResumableSub_vPanelPedidoDig_Click extends BA.ResumableSub {
public ResumableSub_vPanelPedidoDig_Click(pridetia.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
pridetia.comercial.menuclienteselecionado parent;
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
// These parameters are set before any check runs, so they stay set even when a later check stops
// the sub.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","S");
if (true) break;

case 1:
this.state = 6;
// Any listdigitados file left in the internal cache is deleted before the route check.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"listdigitados")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"listdigitados");
 if (true) break;

case 6:
this.state = 7;
// Asks _cliente_roteiro about this client with "P". The result 0 lets the flow continue to the
// title check; nonzero results are handled in state 7.
_vvalida = parent.mostCurrent._utils._cliente_roteiro(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"),"P");
if (true) break;

case 7:
this.state = 22;
// With ROTEIRO_OBRIGATORIO "S" and a nonzero result, a message is shown and the sub stops. With
// "N" and a nonzero result, the sub also stops, showing the distance message only for 1. A result
// of 0, or any other parameter value, goes on to state 22.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO").equals("S")) && (_vvalida!=0)) { 
this.state = 9;
}else if((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO").equals("N")) && (_vvalida!=0)) { 
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// In mandatory mode, 1 gives the distance message with DISTANCIA_GPS and _vdistanciacliente. Any
// other nonzero value gives the not-in-route message.
if (_vvalida==1) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// MsgboxAsync is not awaited. The next state returns at once, which ends the sub while the message
// stays on screen.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+parent.mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 15:
this.state = 22;
return;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 21;
if (_vvalida==1) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+parent.mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 21:
this.state = 22;
return;

case 22:
this.state = 29;
// Overdue titles are checked only when DIGITA_EM_ATRASO is "N"; with other values this step is
// skipped.
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DIGITA_EM_ATRASO").equals("N")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// If _pega_titulo_atraso reports more than 0, the sub waits for the user to close the message.
if (parent.mostCurrent._utils._pega_titulo_atraso(parent.mostCurrent.activityBA)>0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente com titulos em atraso, consulte o financeiro."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
// WaitFor registers this sub for the next msgbox_result event, and the return suspends it. When
// the result arrives, resume runs again in state 37.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 37;
return;

case 37:
this.state = 28;
// The button result is stored, then the sub ends. So a client with overdue titles never reaches
// the order screen through this path.
_result = (Integer) result[0];
return;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 36;
// Blocked clients are checked only when PERMITE_CLIENTE_BLOQUEADO is "N".
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"PERMITE_CLIENTE_BLOQUEADO").equals("N")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 35;
// Any value from _pega_cliente_bloqueado other than 1 shows the blocked message, and after the
// user answers the sub ends in state 38. Only 1 lets it continue.
if (parent.mostCurrent._utils._pega_cliente_bloqueado(parent.mostCurrent.activityBA)!=1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente bloqueado, não permite a digitação de pedido."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 38;
return;

case 38:
this.state = 35;
_result = (Integer) result[0];
return;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = -1;
// Reached only after every enabled check has passed. It opens order entry with the parameters set
// in state 0.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

default:
 if (true) break;
        }
    }
}
}
public static String  _vpanelpedidolis_click() throws Exception{
// Opening the order list clears both flags that order entry set to "S", and deletes the same cache
// file, so the list starts without a pending entry.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"listdigitados")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"listdigitados");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedidolistagem.getObject()));
return "";
}
public static String  _vpanelpesquisa_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopesquisalistagem.getObject()));
return "";
}
public static String  _vpaneltitulos_click() throws Exception{
// "A" before opening the titles screen here, and "X" in the overdue panel's handler. Both open the
// same activity.
_vtipotitulo = "A";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultatitulosaberto.getObject()));
return "";
}
public static String  _vpaneltitulosatraso_click() throws Exception{
_vtipotitulo = "X";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultatitulosaberto.getObject()));
return "";
}
public static void  _vpanelvisitadig_click() throws Exception{
// Starts the visit checks with a null parent, like the order flow. The visit screen opens only
// from state 26.
ResumableSub_vPanelVisitaDig_Click rsub = new ResumableSub_vPanelVisitaDig_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vPanelVisitaDig_Click extends BA.ResumableSub {
public ResumableSub_vPanelVisitaDig_Click(pridetia.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
pridetia.comercial.menuclienteselecionado parent;
int _result = 0;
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
this.state = 4;
// With GPS off, the sub waits for the message, then opens the location settings screen and ends
// without reaching the visit screen.
if (parent.mostCurrent._starter._gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("GPS desligado, impossivel digitar a visita...."),BA.ObjectToCharSequence("Atenção"),"Sim","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;

case 27:
this.state = 4;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._starter._gps1.getLocationSettingsIntent()));
return;

case 4:
this.state = 7;
// Without ACCESS_FINE_LOCATION granted, the sub waits for the message and then ends.
if (parent.mostCurrent._starter._rp.Check("android.permission.ACCESS_FINE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Sem permissão para acessar o GPS, check em configurações do aparelho as permissão para esse aplicativo acessar a localização."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 28;
return;

case 28:
this.state = 7;
_result = (Integer) result[0];
return;

case 7:
this.state = 10;
// A latitude or longitude stored as the string "0" means no fix. The sub shows a message, waits
// and ends.
if ((parent.mostCurrent._starter._vlatitudeatual.equals("0")) || (parent.mostCurrent._starter._vlongitudeatual.equals("0"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Não foi possivel capturar as coordenadas do GPS. Tente ativa-lo."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;

case 29:
this.state = 10;
_result = (Integer) result[0];
return;

case 10:
this.state = 11;
// Same route check as for orders, but with the code "V". The distance message uses
// DISTANCIA_GPS_VISITA.
_vvalida = parent.mostCurrent._utils._cliente_roteiro(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"),"V");
if (true) break;

case 11:
this.state = 26;
// Same branching as the order flow. In mandatory mode every nonzero result stops the sub; in "N"
// mode a nonzero result also stops it, with a message only for 1. Result 0 goes on to state 26.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO").equals("S")) && (_vvalida!=0)) { 
this.state = 13;
}else if((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO").equals("N")) && (_vvalida!=0)) { 
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 19;
if (_vvalida==1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
// Shown with Msgbox2Async but not awaited, so state 19 ends the sub at once while the message
// stays on screen.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS_VISITA")+" metros do cliente (você está a "+parent.mostCurrent._utils._vdistanciacliente+"). Impossivel digitar a não venda."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 19:
this.state = 26;
return;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (_vvalida==1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Distancia maior que "+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"DISTANCIA_GPS_VISITA")+" metros do cliente (você está a "+parent.mostCurrent._utils._vdistanciacliente+"). Impossivel digitar a não venda."),BA.ObjectToCharSequence("Atenção"),"SIM","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 25:
this.state = 26;
return;

case 26:
this.state = -1;
// Before opening the visit screen, CHAMA_DIGITACAO becomes "S" and GRAVA_VISITA "N". Listing
// visits opens the same activity with CHAMA_DIGITACAO "N".
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","N");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaovisitanegativa.getObject()));
if (true) break;

default:
 if (true) break;
            }
        }
    }
}
public static String  _vpanelvisitalis_click() throws Exception{
// Opens the visit activity for listing without running any of the GPS, permission or route checks
// of the entry flow.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaovisitanegativa.getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
