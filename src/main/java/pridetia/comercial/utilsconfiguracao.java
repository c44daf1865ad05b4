/*
 * Runs the settings screen, which shows a user code, password, name, access address, text-size
 * factor, device type and two flags taken from the first row of the CONFIGURACOES table in a local
 * SQL database. The Android lifecycle methods forward to a process-wide BA object. That object
 * waits for the first layout pass and then raises globals, activity_create and activity_resume
 * into the static subs further down. activity_create builds the action bar and a scrolling form,
 * fills the form from a cursor and closes the cursor. The save action writes the form back in one
 * transaction and updates values held by the starter module before it closes the screen. A
 * download image copies a database file to a shared folder and offers it through a send intent.
 * The static subs reach every view through mostCurrent, so they only work while an instance is
 * current.
 */
package pridetia.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

 /**
  * Implements B4AActivity so the runtime can hand menu items to this screen. The static fields
  * hold state shared by successive instances, because Android may create a new instance while an
  * old one is still alive.
  */
 public class utilsconfiguracao extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
        /**
         * Set in onPause when the instance is not finishing, and cleared in onDestroy. A later
         * onCreate finishes the instance this still points to, but only when processBA already
         * exists, so just one copy of this screen stays open.
         */
        public static WeakReference<Activity> previousOne;
        /**
         * When true, onPause still raises activity_pause but keeps the activity marked as running
         * and leaves mostCurrent in place. Only the log text differs otherwise.
         */
        public static boolean dontPause;
    /**
     * The instance the static subs work on. onCreate and onResume set it, and onPause clears it
     * unless dontPause is set. Every static sub below dereferences it, so calling one while it is
     * null fails.
     */
    public static utilsconfiguracao mostCurrent;
	/**
	 * Created by the first onCreate in the process and reused after that. It carries the event
	 * subs loaded from this class and the paused flag.
	 */
	public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public anywheresoftware.b4a.keywords.Common __c = null;

private static boolean processGlobalsRun = false;
	/**
	 * True until the first activity_create has been raised, and passed to that sub as its
	 * first-time flag. Because it is static, it stays false for later instances in the same
	 * process.
	 */
	static boolean isFirst = true;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a size.
	 * This stops the polling runnable from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout can recognise this
        // instance as the current one.
        mostCurrent = this;
		// The first instance in the process builds processBA and loads the subs from this class.
		// Later instances skip this step and instead finish a paused earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.utilsconfiguracao");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test stops an instance from finishing itself when previousOne still
			// refers to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (utilsconfiguracao).");
				p.finish();
			}
		}
        // Events stay paused from here until afterFirstLayout sets the flag back to false after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Cleared so nothing reaches the old activity's BA before afterFirstLayout stores a weak
		// reference to the new one.
		processBA.sharedProcessBA.activityBA = null;
		// The BALayout is the content view, and every view added later lands in it. Its measured
		// size is what WaitForLayout waits for.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is posted after 5 ms only when startFromActivity returns true. From then on
        // it keeps polling until the layout has been measured.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

    /**
     * Polls every 5 ms until the layout has a non-zero width. It then pins the layout params to
     * the measured width and height and runs afterFirstLayout on the current instance. It stops
     * quietly if the layout was already handled or if no instance is current.
     */
    static class WaitForLayout implements Runnable {

		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet. The check is retried after
			// another 5 ms rather than building views with a zero size.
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
     * Runs once per instance after the first layout. It builds the activity-level BA, creates the
     * globals, raises activity_create and then raises activity_resume. It returns early if another
     * instance became current while it was waiting.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.utilsconfiguracao");
		
        // processBA keeps only a weak reference, so a destroyed activity's BA can still be
        // collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process. CREATE then hands the runtime objects
        // over before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.utilsconfiguracao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first. initializeGlobals then raises the globals event, which lets
        // _globals create fresh view wrappers. activity_create calls Initialize on those wrappers,
        // so it must run after this.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (utilsconfiguracao) Create " + (isFirst ? "(first time)" : "") + " **");
        // The isFirst value passed here is read before it is cleared on the next step, so only the
        // first creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs. In that case no
		// resume is raised for this instance.
		if (this != mostCurrent)
			return;
        // Clearing the paused flag before raising activity_resume lets that event and any later
        // events reach the subs.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated through reflection, so it is rebuilt from
        // the items collected during activity_create.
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
		// The list is created on the first call. onCreateOptionsMenu later turns the collected
		// items into real menu entries.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The platform action bar's home button is enabled only when a sub named
            // activity_actionbarhomeclick exists. Any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// When no items were added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction(1) through reflection, inside the
                    // API 11 check, so the call is never tried on older API levels.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each entry raises <eventName>_click with the event name lower-cased using BA.cul,
            // and the item title is passed as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
	
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The code treats this id as the action bar home button and routes it to
    // activity_actionbarhomeclick. Every other item falls back to the default handling.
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
    // Returning true regardless of the hook's result means the menu is always allowed to show.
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
       // The window-focus event is raised only when its sub exists, so no event is raised that
       // nothing handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread with the item title as the sender. Returning true marks
			// the click as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return utilsconfiguracao.class;
	}
    /**
     * Null means the sub lookup has not been made yet. The first key event stores the result, so
     * later key events skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled by posting the event to the handler and
			// consuming the key at once. The outcome, including finishing the activity, arrives
			// after onKeyDown has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older API levels, are handled synchronously. A false
				// result lets the default key handling run.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key. A false
	 * result finishes the activity when the key is back; for any other key it returns false so the
	 * caller passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Example: when the sub returns false for KEYCODE_BACK, finish() is called and true is
			// returned. When it returns false for any other key, false is returned.
			if (res == null || res == true)
                return true;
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
		// Cached the same way as onKeySubExist, so the lookup happens only on the first key-up
		// event.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up. False falls through to the default
			// handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. A pause that arrives before the first
        // layout therefore does nothing beyond the super call.
        if (_activity == null)
            return;
		// An instance that is no longer current raises no pause event.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (utilsconfiguracao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (utilsconfiguracao) Pause event (activity is not paused). **");
        // mostCurrent is still this instance here, so the pause event is raised with a flag saying
        // whether the activity is finishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process as paused and clears mostCurrent. Static subs called
        // after this find mostCurrent null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops the next onCreate from trying to finish an activity that is
		// already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// mostCurrent is set before the post, so the ResumeMessage captures this instance.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, and only if the instance it was created for is
     * still current when it runs. A pause or a newer instance in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            utilsconfiguracao mc = mostCurrent;
			// The weak reference avoids keeping a destroyed activity alive. A cleared reference
			// returns null and fails the comparison.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
            // Checked again after the log call in case mostCurrent has changed.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // The result goes to processBA first and then to the hook. The hook receives only the
        // request code and the result code.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" makes processBA call _globals, which resets the view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0 is
        // reported as true and any other value as false. Both arrays are read with the same index,
        // so grantResults must be at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised through the different-thread path. Each event carries a permission name
            // paired with its boolean result.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
/**
 * Looks up the class named main in the app's package by reflection and calls its
 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as a
 * RuntimeException, which stops the creation of this screen.
 */
public static void initializeProcessGlobals() {
    try {
             
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    
    } catch (Exception e) {
		throw new RuntimeException(e);
	}   
}

/**
 * Views of the screen. _globals replaces each of these with a new, uninitialized wrapper before
 * every activity_create.
 */
public ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcbambiente = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcbrede = null;
/**
 * Static, so all instances in the process share one database connection. activity_create opens it
 * only when it is not yet initialized, and nothing here closes it.
 */
public static anywheresoftware.b4a.sql.SQL _vsqlconfig;
/**
 * Cursor over CONFIGURACOES. activity_create closes it after reading, and
 * _vcbambiente_checkedchange replaces it with a new query.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclconfig = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconfig = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcodigo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditnome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditend = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditsenha = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spfonte = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sptipoaparelho = null;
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
public pridetia.comercial.utilsfiscal _utilsfiscal = null;
public pridetia.comercial.verdados _verdados = null;
public pridetia.comercial.httputils2service _httputils2service = null;
public pridetia.comercial.xuiviewsutils _xuiviewsutils = null;
public pridetia.comercial.b4xcollections _b4xcollections = null;
/**
 * Handles action bar clicks. BA.switchObjectToInt returns the position of the id among the listed
 * values. The home id gives 0, which hides the keyboard and closes the screen without saving. The
 * save id gives 1, which saves and then closes. Any other id matches neither case and nothing
 * happens.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
switch (BA.switchObjectToInt(_itemid,starter._id_action_home,starter._id_action_salva)) {
case 0:
_ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 break;
case 1:
_salvaconfiguracao();
 break;
}
;
return "";
}
/**
 * Runs after _globals. It opens the database if needed, fills both spinners, adds the action bar,
 * and lays the form out top to bottom by advancing _vtop. It then loads row 0 of CONFIGURACOES
 * into the fields, and only at the end wraps the panel in a scroll view below the action bar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _vtop = 0;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _enviar_banco = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The False argument means a missing Database.db3 is not created. Once opened, the connection is
// reused by later instances because _vsqlconfig is static.
if (_vsqlconfig.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_vsqlconfig.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._pnlconfig.Initialize(mostCurrent.activityBA,"");
mostCurrent._spfonte.Initialize(mostCurrent.activityBA,"");
// The values are stored as text. The loop further down matches them against PERC_FONTE, and
// _salvaconfiguracao parses the selected one as a double.
mostCurrent._spfonte.Add("0.50");
mostCurrent._spfonte.Add("0.60");
mostCurrent._spfonte.Add("0.65");
mostCurrent._spfonte.Add("0.70");
mostCurrent._spfonte.Add("0.75");
mostCurrent._spfonte.Add("0.80");
mostCurrent._spfonte.Add("0.85");
mostCurrent._spfonte.Add("0.90");
mostCurrent._spfonte.Add("0.95");
mostCurrent._spfonte.Add("1.00");
mostCurrent._sptipoaparelho.Initialize(mostCurrent.activityBA,"");
// "Telefone" is the exact text _salvaconfiguracao compares against to choose "F". Any other
// selection gives "T".
mostCurrent._sptipoaparelho.Add("Telefone");
mostCurrent._sptipoaparelho.Add("Tablet");
// Must run before the scroll view is placed, because the scroll view's top is computed from the
// action bar's top and height.
_carregaactionbar();
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlconfig.ExecQuery("SELECT * FROM CONFIGURACOES"));
// Only the first row is used, so CONFIGURACOES must hold at least one row for this screen to open.
mostCurrent._vcursor.setPosition((int) (0));
mostCurrent._veditcodigo.Initialize(mostCurrent.activityBA,"vEditCodigo");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditcodigo,"",14,"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditcodigo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditcodigo.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditcodigo.setInputType(1);
mostCurrent._veditsenha.Initialize(mostCurrent.activityBA,"vEditSenha");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditsenha,"",14,"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditsenha.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditsenha.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditsenha.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditsenha.setInputType(1);
mostCurrent._utils._setinputtype(mostCurrent.activityBA,mostCurrent._veditsenha,new int[]{1,524288});
mostCurrent._veditnome.Initialize(mostCurrent.activityBA,"vEditNome");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditnome,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditnome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditnome.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditend.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditend,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditend.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditend.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vcbambiente.Initialize(mostCurrent.activityBA,"vCBAMBIENTE");
// The checkbox text scales with the starter's font factor. With a factor of 0.85, 18 × 0.85 gives
// 15.3.
mostCurrent._vcbambiente.setTextSize((float) (18*mostCurrent._starter._vfontsize));
mostCurrent._vcbambiente.setText(BA.ObjectToCharSequence("Rede Interna"));
mostCurrent._vcbrede.Initialize(mostCurrent.activityBA,"vCBRede");
mostCurrent._vcbrede.setTextSize((float) (18*mostCurrent._starter._vfontsize));
mostCurrent._vcbrede.setText(BA.ObjectToCharSequence("Homologação"));
// A single label wrapper is reused. Each Initialize call creates a new label view, so every
// AddView below adds a separate label.
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlabel.setTextSize((float) (14* mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Código"));
// Every row starts 5dip from the left and is 99%x minus 5dip wide, so its right edge sits at 99%
// of the width.
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// each field: a 20dip label, 25dip below it a 40dip input, next field 45dip further down
_vtop = (int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._veditcodigo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditcodigo.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Senha"));
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._veditsenha.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditsenha.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Nome"));
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._veditnome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditnome.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Endereço Acesso"));
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._veditend.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditend.getObject()))),mostCurrent._starter._dcolor,(int) (5));
// Traced in dip: the Código label is at 0 with its input at 25, Senha at 70 and 95, Nome at 140
// and 165, and Endereço Acesso at 210 and 235. _vtop is now 280 for the text-size label.
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("% Tamanho Texto"));
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._spfonte.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._spfonte.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Tipo Aparelho"));
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._sptipoaparelho.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._sptipoaparelho.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The two checkboxes sit in 40dip rows at 420 and 465dip in the trace and have no labels of their
// own.
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._vcbambiente.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._pnlconfig.AddView((android.view.View)(mostCurrent._vcbrede.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
// Shows the starter's app version and NR_SERIALVERSAO from the cursor, so it has to come before
// the cursor is closed.
_vlabel.setText(BA.ObjectToCharSequence("Versão APP/BD: "+mostCurrent._starter._vappversao+" / "+mostCurrent._vcursor.GetString("NR_SERIALVERSAO")));
mostCurrent._pnlconfig.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_vtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// After this step _vtop is 555dip in the trace, ignoring any rounding in DipToCurrent.
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._veditcodigo.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("CD_USUARIO")));
mostCurrent._veditsenha.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("DS_SENHA")));
mostCurrent._veditnome.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("NM_USUARIO")));
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._spfonte.getSize()-1);
// Each item text is compared with PERC_FONTE through utils._val. A stored 0.85 selects index 6,
// the seventh item. If no item matches, the loop selects nothing.
for (_i = 0 ; _i<=limit1 ;_i = _i + step1 ) {
if (mostCurrent._vcursor.GetDouble("PERC_FONTE")==mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._spfonte.GetItem(_i))) { 
mostCurrent._spfonte.setSelectedIndex(_i);
 };
 }
};
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._sptipoaparelho.getSize()-1);
for (_i = 0 ; _i<=limit8 ;_i = _i + step8 ) {
// TIPO_APARELHO must equal an item's text exactly. Any other stored value leaves the selection
// unchanged by this loop.
if (mostCurrent._vcursor.GetString("TIPO_APARELHO").equals(mostCurrent._sptipoaparelho.GetItem(_i))) { 
mostCurrent._sptipoaparelho.setSelectedIndex(_i);
 };
 }
};
// When ID_AMBIENTE is "S" the address field shows END_AMBIENTE, otherwise END_ACESSO.
// _salvaconfiguracao writes the field back to the same column that this choice picks.
if (mostCurrent._vcursor.GetString("ID_AMBIENTE").equals("S")) { 
mostCurrent._vcbambiente.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditend.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("END_AMBIENTE")));
 }else {
mostCurrent._vcbambiente.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditend.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("END_ACESSO")));
 };
if (mostCurrent._vcursor.GetString("ID_REDE").equals("S")) { 
mostCurrent._vcbrede.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._vcbrede.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Every cursor read above must come before this call.
mostCurrent._vcursor.Close();
// The panel and the scroll content are _vtop plus 290dip tall. In the trace that is 555 + 290 =
// 845dip, so the form can be scrolled past its last row.
mostCurrent._sclconfig.Initialize(mostCurrent.activityBA,(int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (290))));
mostCurrent._sclconfig.getPanel().AddView((android.view.View)(mostCurrent._pnlconfig.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (290))));
// The scroll view starts 1dip below the action bar, at 61dip, because the bar is 60dip tall at top
// 0. It is 100%y tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sclconfig.getObject()),(int) (0),(int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_enviar_banco = new anywheresoftware.b4a.objects.ImageViewWrapper();
_enviar_banco.Initialize(mostCurrent.activityBA,"Enviar_Banco");
_enviar_banco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download_48.png").getObject()));
// The 48dip download icon sits 10dip from the left and 60dip above the bottom. Its click raises
// Enviar_Banco_Click, which runs _enviar_banco_click.
mostCurrent._activity.AddView((android.view.View)(_enviar_banco.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Loads the two icons from the assets and builds the action bar with a home action and a save
 * action, whose ids _acb_itemclicked tests. It sets the bar's background from utils._abcolor and
 * pins the bar 60dip high across the top of the activity.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configurações"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Starts the resumable sub. It runs until the asynchronous copy is pending and then returns; the
 * rest runs when the copy reports back.
 */
public static void  _enviar_banco_click() throws Exception{
ResumableSub_Enviar_Banco_Click rsub = new ResumableSub_Enviar_Banco_Click(null);
rsub.resume(processBA, null);
}
// copies the database to the shared folder and offers it through a send intent
public static class ResumableSub_Enviar_Banco_Click extends BA.ResumableSub {
public ResumableSub_Enviar_Banco_Click(pridetia.comercial.utilsconfiguracao parent) {
this.parent = parent;
}
pridetia.comercial.utilsconfiguracao parent;
boolean _success = false;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume call runs states until one of them returns. Trace: 0 goes to 1. If the internal
    // file is missing, 1 goes to 8 and then -1, and nothing happens. If it exists, 1 goes to 3 and
    // then 4. An existing shared copy sends 4 to 6, which deletes it, and then to 7. State 7
    // starts the copy and returns with the state at 9. The next resume sends the intent and ends
    // through 8 and -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// State 8 is the default exit. A missing DatabasePrideTia.db3 in the internal folder ends the sub
// without copying or sending anything.
this.state = 8;
if (File.Exists(File.getDirInternal(),"DatabasePrideTia.db3")) { 
this.state = 3;
}break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (File.Exists(starter._provider._sharedfolder,"DatabasePrideTia.db3")) { 
this.state = 6;
}break;

case 6:
this.state = 7;
// An old copy in the shared folder is deleted before the new copy is made.
File.Delete(starter._provider._sharedfolder,"DatabasePrideTia.db3");
break;

case 7:
this.state = 8;
// WaitFor registers this sub to be resumed when the copy raises complete. The state of 8 set just
// before is overwritten with 9, so the next resume goes to the intent step.
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,File.getDirInternal(),"DatabasePrideTia.db3",starter._provider._sharedfolder,"DatabasePrideTia.db3"));
this.state = 9;
return;

case 8:
this.state = -1;
break;

case 9:
this.state = 8;
// The first value passed by the complete event is read as the copy's success flag.
_success = (Boolean) result[0];
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("application/octet-stream");
// The attachment is the provider's URI for the copied file in the shared folder, sent with a
// generic binary MIME type.
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri("DatabasePrideTia.db3"));
_in.setFlags((int) (1));
Common.StartActivity(processBA,_in.getObject());
break;

default:
break;
            }
        }
    }
}
/**
 * Replaces every view wrapper with a new, uninitialized one before each activity_create, so views
 * from an earlier instance are never reused. activity_create must call Initialize on each one
 * before using it.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcbambiente = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._vcbrede = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sclconfig = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlconfig = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._veditcodigo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditnome = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditend = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spfonte = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._sptipoaparelho = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared SQL object without opening it. activity_create opens it the first time.
_vsqlconfig = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Saves the form and closes the screen. Neither CONFIGURACOES update has a WHERE clause, so every
 * row receives the same values, while the load code reads only the first row. The CONFIGURACOES
 * update and the PARAMETRO update share one transaction.
 */
public static String  _salvaconfiguracao() throws Exception{
// A password ending in a space is trimmed at both ends. " abc " becomes "abc", but " abc" is left
// as it is because the test looks only at the last character.
if (mostCurrent._veditsenha.getText().endsWith(" ")) { 
mostCurrent._veditsenha.setText(BA.ObjectToCharSequence(mostCurrent._veditsenha.getText().trim()));
 };
_vsqlconfig.BeginTransaction();
// When the internal-network box is checked, the address goes to END_AMBIENTE; otherwise it goes to
// END_ACESSO, and the other column keeps its stored value. The checkbox states are passed through
// utils._se with "S" and "N", the same letters the load code compares ID_AMBIENTE and ID_REDE
// against.
if (mostCurrent._vcbambiente.getChecked()) { 
_vsqlconfig.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO=?, DS_SENHA=?, NM_USUARIO=?, PERC_FONTE=?, TIPO_APARELHO=?,END_AMBIENTE=?, ID_AMBIENTE=?, ID_REDE=?",Common.ArrayToList(new Object[]{mostCurrent._veditcodigo.getText().trim(),mostCurrent._veditsenha.getText(),mostCurrent._veditnome.getText(),mostCurrent._spfonte.getSelectedItem(),mostCurrent._sptipoaparelho.getSelectedItem(),mostCurrent._veditend.getText(),mostCurrent._utils._se(mostCurrent.activityBA,mostCurrent._vcbambiente.getChecked(),"S","N"),mostCurrent._utils._se(mostCurrent.activityBA,mostCurrent._vcbrede.getChecked(),"S","N")}));
 }else {
_vsqlconfig.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO=?, DS_SENHA=?, NM_USUARIO=?, PERC_FONTE=?, TIPO_APARELHO=?,END_ACESSO=?, ID_AMBIENTE=?, ID_REDE=?",Common.ArrayToList(new Object[]{mostCurrent._veditcodigo.getText().trim(),mostCurrent._veditsenha.getText(),mostCurrent._veditnome.getText(),mostCurrent._spfonte.getSelectedItem(),mostCurrent._sptipoaparelho.getSelectedItem(),mostCurrent._veditend.getText(),mostCurrent._utils._se(mostCurrent.activityBA,mostCurrent._vcbambiente.getChecked(),"S","N"),mostCurrent._utils._se(mostCurrent.activityBA,mostCurrent._vcbrede.getChecked(),"S","N")}));
 };
// The user code is trimmed here just as it is for CD_USUARIO, so the two stored values match.
_vsqlconfig.ExecNonQuery2("UPDATE PARAMETRO SET VALOR = ? WHERE CHAVE='USUARIO_ACESSO'",Common.ArrayToList(new Object[]{mostCurrent._veditcodigo.getText().trim()}));
// TransactionSuccessful must come before EndTransaction, or the changes are rolled back.
_vsqlconfig.TransactionSuccessful();
_vsqlconfig.EndTransaction();
// The selected text is parsed directly, so "0.85" gives 0.85. Views built later read this factor,
// as activity_create does for its checkbox and label sizes.
mostCurrent._starter._vfontsize = (double)(Double.parseDouble(mostCurrent._spfonte.getSelectedItem()));
// After the transaction, the user code and the address are also handed to utils._set_parametro
// under the USUARIO_ACESSO and ENDERECO_ACESSO keys.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"USUARIO_ACESSO",mostCurrent._veditcodigo.getText().trim());
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO",mostCurrent._veditend.getText());
// "Telefone" maps to "F". Any other choice, and the spinner only holds "Tablet" besides it, maps
// to "T".
if ((mostCurrent._sptipoaparelho.getSelectedItem()).equals("Telefone")) { 
mostCurrent._starter._vtipoaparelho = "F";
 }else {
mostCurrent._starter._vtipoaparelho = "T";
 };
// Runs only after every write above, so an exception in any earlier step prevents the screen from
// closing.
mostCurrent._activity.Finish();
return "";
}
public static String  _veditcodigo_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Re-reads row 0 of CONFIGURACOES on each toggle and shows the stored address for the new mode,
 * replacing any unsaved text in the address field. Checked shows END_AMBIENTE and unchecked shows
 * END_ACESSO, which matches the column _salvaconfiguracao will write to.
 */
public static String  _vcbambiente_checkedchange(boolean _checked) throws Exception{
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlconfig.ExecQuery("SELECT * FROM CONFIGURACOES"));
mostCurrent._vcursor.setPosition((int) (0));
if (_checked) { 
mostCurrent._veditend.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("END_AMBIENTE")));
 }else {
mostCurrent._veditend.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("END_ACESSO")));
 };
return "";
}
}
