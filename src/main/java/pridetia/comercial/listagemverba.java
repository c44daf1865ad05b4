/*
 * Lists entries of the verba_hierarquia table for a chosen user from the local SQLite database,
 * shows their summed balance in a bottom bar, and lets the logged-in user record a transfer to
 * another user. Android lifecycle callbacks pass control to the BA runtime, which raises
 * activity_create after the first layout pass. That handler fills the user spinner, builds the
 * action bar (which waits on Calcula_Total) and loads rows through CarregaDetalhesVerba and
 * CarregaGrid. The resumable subs store their progress in a state number and return at each Sleep
 * or WaitFor, so the UI thread is released while work continues. All screen state is reached
 * through the static mostCurrent, so every handler needs a current instance.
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
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise events on it. Event
 * handlers are looked up by name and are static, so they reach this instance's views through
 * mostCurrent rather than through this.
 */
public class listagemverba extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Most handlers
	 * below dereference it without a check, so they must run while an instance is current.
	 */
	public static listagemverba mostCurrent;
	/**
	 * Reset to false on each onCreate and set once WaitForLayout sees a measured width. It stops
	 * the create sequence from running twice for one layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as that
	 * event's first-time flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created once, by the first onCreate of the process, and then reused by later instances. It
	 * carries the event dispatch and hooks that every callback uses.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It is null until afterFirstLayout runs, and onResume
	 * uses that to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so only one copy stays alive; onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but the process is not marked paused and
     * mostCurrent keeps this instance.
     */
    public static boolean dontPause;
    /**
     * Caches the result of subExists lazily: null means the lookup has not run yet. The lookup
     * therefore happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so that WaitForLayout and afterFirstLayout can check whether
        // this instance is still the current one.
        mostCurrent = this;
		// Only the first activity of the process builds processBA and loads its table of event
		// subs; later creates reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.listagemverba");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listagemverba).");
				p.finish();
			}
		}
        // Stays marked paused until the first layout completes and activity_resume has been
        // raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared link to the previous activity BA. afterFirstLayout stores the new one
        // once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        // The empty BALayout becomes the root view. Its size is unknown until Android measures it,
        // which is why WaitForLayout polls.
        setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives wl as well. When it returns true, the layout wait is posted
        // from here with a 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width. It then copies the measured
	 * size into the layout params and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run left over from an earlier post does nothing once the flag is set.
			if (afterFirstLayout)
				return;
			// mostCurrent can be null if the instance paused before its layout was measured;
			// polling then stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params, so the root keeps
			// the size of this first measurement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It builds the activity BA, initialises the
	 * globals, raises activity_create and then, if the instance is still current, activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.listagemverba");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only: raises SHELL on the first create and CREATE with the runtime
        // objects, then rebinds the activity wrapper to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.listagemverba", processBA, activityBA, _activity, Common.Density, mostCurrent);		
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised first, through the main class, and then _globals
        // allocates this instance's wrappers. activity_create needs both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listagemverba) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later create reports first-time as false.
		isFirst = false;
		// Checked again after activity_create. If another instance became current in the meantime,
		// no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listagemverba) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection, and only on API 11 and above where the method exists. It makes
        // Android rebuild the options menu from the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items in the order they are added; onCreateOptionsMenu turns each one into a
	 * platform MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button, by reflection, only when an activity_actionbarhomeclick
	 * sub exists. A hook that returns true takes over the menu entirely.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		// Returning false with no items tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the BA culture, and a click raises that name
			// followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home item is handled here: it raises activity_actionbarhomeclick and consumes the
    // click. Other items go to their own click listeners.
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
    /**
     * The focus change is forwarded only when the matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Each menu item gets its own listener holding its event name. A click raises the event with
     * the item title as sender and always reports the click as handled.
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
    /**
     * Passed to the table component in CarregaGrid as this module's class.
     */
    public static Class<?> getObject() {
		return listagemverba.class;
	}
	/**
	 * Order of handling: a hook may consume the key first. Otherwise, if activity_keypress exists,
	 * back on API 18+ goes through a posted runnable and other keys are handled directly. Keys
	 * left unhandled go to Android's default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and above is deferred through the handler and always reported as
			// consumed here. Android's default back action never runs for it; only runDirectly can
			// finish the activity.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	 * Raises activity_keypress. A null or true result consumes the key, while a false result for
	 * back finishes the activity itself. Example: _activity_keypress below returns true for back,
	 * so back only closes the transfer overlay and never leaves the screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result is treated the same as true.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		// Same pattern as onKeyDown without the back special case: a hook first, then
		// activity_keyup if it exists, then Android.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it. No event is raised for it, only the hook.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
    public void onPause() {
        super.onPause();
        // Returns early before afterFirstLayout has built _activity, and for instances that are no
        // longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listagemverba) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listagemverba) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause is only reported: the process stays active and mostCurrent
        // keeps this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that paused but is not finishing is remembered, so the next onCreate can
        // finish it.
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
        // Becomes current again before the posted ResumeMessage compares identities.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than run inline, so activity_resume is raised only after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Holds the activity weakly, so a queued message does not keep a closed instance alive. It
     * raises activity_resume only if that instance is still current when the message runs.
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
            BA.LogInfo("** Activity (listagemverba) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook then receives the two codes but not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals sub, which is _globals below. It allocates fresh wrappers for the new
     * instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Both arrays are read with the same index. One activity_permissionresult is raised per
        // permission, paired with whether its grant result equals 0.
        for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the main class's initializeProcessGlobals by reflection. Any failure is rethrown
     * unchecked and stops the create sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public IME _ime = null;
/**
 * Loaded in CarregaActionBar for the home action and the add action.
 */
public BitmapDrawable _homeicon = null;
public BitmapDrawable _novoicon = null;
/**
 * Initialised with the ACB event prefix, so its clicks arrive at _acb_itemclicked.
 */
public ActionBarWrapper _acb = null;
/**
 * Rows of usuario_verba read in activity_create. Column 0 is compared with USUARIO_ACESSO as an
 * int, and together with column 1 it forms the "id-text" entries of both spinners.
 */
public SQL.CursorWrapper _vcursorusuarioverba = null;
/**
 * Result of lista_detalhe_verba.sql for the selected user. CarregaGrid builds the table from it,
 * and CarregaDetalhesVerba completes with its row count.
 */
public SQL.CursorWrapper _vcursor = null;
/**
 * Bottom bar holding the "Total Saldo" caption and the label tagged TOTAL.
 */
public PanelWrapper _vpaneltab = null;
/**
 * Full-screen translucent overlay that holds the transfer form. Removing it closes the form.
 */
public PanelWrapper _panelverba = null;
public PanelWrapper _paneldados = null;
/**
 * Recipient choices. Index 0 is the placeholder entry, so spinner entry i+1 corresponds to cursor
 * row i.
 */
public SpinnerWrapper _sprecebedor = null;
public EditTextWrapper _vtextoobs = null;
/**
 * Typed transfer value. It is validated against _vsaldogeral and written into both inserted rows.
 */
public EditTextWrapper _vtextovalor = null;
/**
 * Accent colour set in _globals, used for the form title and the input borders.
 */
public static int _dcolor;
/**
 * Last sum computed by Calcula_Total for the selected user. The save handler compares the typed
 * value against it.
 */
public static double _vsaldogeral;
/**
 * Selects whose entries are listed. The id part of its selected entry feeds both queries and
 * decides whether the add action is visible.
 */
public SpinnerWrapper _vspvendedor = null;
/**
 * Vertical offset used when placing the table; activity_create sets it to 45 dip.
 */
public static int _vposicaotable;
/**
 * Rebuilt from scratch by CarregaGrid on each load.
 */
public table _tableverbas = null;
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
public static String  _acb_itemclicked(int _mitem) throws Exception{
// switchObjectToInt gives 0 for the home id and 1 for the add id. Home finishes the activity, add
// opens the transfer form, and any other id does nothing.
switch (BA.switchObjectToInt(_mitem,starter._id_action_home,starter._id_action_novo)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_addverba();
 break; }
}
;
return "";
}
/**
 * Runs on every create, not only the first. It opens the database only if it is not yet
 * initialised, fills the user spinner, then builds the action bar before placing the spinner,
 * because the spinner's top is taken from the bar's height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!starter._vsql.IsInitialized()) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);};
// The "where 1" clause keeps every row.
mostCurrent._vcursorusuarioverba = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM usuario_verba where 1"));
// The vSpVendedor prefix routes selections to _vspvendedor_itemclick.
mostCurrent._vspvendedor.Initialize(mostCurrent.activityBA,"vSpVendedor");
// preselect the logged-in user
int _nitem = 0;
{
// With an empty cursor the limit is -1, so the loop does not run and _nitem stays 0.
final int limit15 = mostCurrent._vcursorusuarioverba.getRowCount()-1;
for (int _i = 0;_i <= limit15 ;_i++ ) {
mostCurrent._vcursorusuarioverba.setPosition(_i);
// USUARIO_ACESSO is parsed as a double and truncated, so "12.0" matches id 12; text that is not a
// number throws NumberFormatException. Example: for ids 5, 12 and 20 with the parameter "12",
// _nitem ends at 1. If ids repeat, the last match wins.
if ((int) Double.parseDouble(utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"))==mostCurrent._vcursorusuarioverba.GetInt2(0)) { 
_nitem = _i;};
mostCurrent._vspvendedor.Add(mostCurrent._vcursorusuarioverba.GetString2(0)+"-"+mostCurrent._vcursorusuarioverba.GetString2(1));
 }
};
// The logged-in user is selected before the action bar and the table load, so their queries read
// this user's id.
mostCurrent._vspvendedor.setSelectedIndex(_nitem);
_carregaactionbar();
mostCurrent._ime.Initialize("");
// Placed 2 dip below the action bar, with a 2 dip margin on each side, and 40 dip tall.
mostCurrent._activity.AddView((View)(mostCurrent._vspvendedor.getObject()),Common.DipToCurrent(2),mostCurrent._acb.getHeight()+Common.DipToCurrent(2),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(4),Common.DipToCurrent(40));
_vposicaotable = Common.DipToCurrent(45);
// Not awaited: it returns at its first WaitFor, so activity_create returns while the table is
// still loading.
_carregadetalhesverba();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is always consumed here. It removes the transfer overlay if that panel was ever
// initialised, and because the result is true, HandleKeyDelayed never finishes the screen.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelverba.IsInitialized()) { 
mostCurrent._panelverba.RemoveView();};
return true;
 }
return false;
}
/**
 * Builds the transfer form from scratch on each call. The fields are stacked using
 * _alturapaineltab as a running y offset.
 */
public static String  _addverba() throws Exception{
LabelWrapper _vlabel = null;
SQL.CursorWrapper _vcursorfusohorario = null;
ButtonWrapper _vbtn = null;
int _alturapaineltab = 0;
_vlabel = new LabelWrapper();
_vcursorfusohorario = new SQL.CursorWrapper();
_vbtn = new ButtonWrapper();
_alturapaineltab = Common.DipToCurrent(10);
// Removing the old panels before they are re-initialised leaves only one overlay when the add
// action is tapped again.
if (mostCurrent._paneldados.IsInitialized()) { 
mostCurrent._paneldados.RemoveView();
 };
mostCurrent._paneldados.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneldados.setColor(Colors.White);
if (mostCurrent._panelverba.IsInitialized()) { 
mostCurrent._panelverba.RemoveView();
 };
mostCurrent._panelverba.Initialize(mostCurrent.activityBA,"");
// An alpha of 128 makes the overlay half transparent over the list.
mostCurrent._panelverba.setColor(Colors.ARGB(128,0,0,0));
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(_dcolor);
_vlabel.setText(BA.ObjectToCharSequence("Transferir Verba"));
_vlabel.setTextColor(Colors.White);
_vlabel.setGravity(Gravity.CENTER);
// The title spans the width less a 4% margin on each side, 3% of the height from the top; the data
// panel is placed 30 dip below it and is 400 dip tall.
mostCurrent._panelverba.AddView((View)(_vlabel.getObject()),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.DipToCurrent(30));
mostCurrent._panelverba.AddView((View)(mostCurrent._paneldados.getObject()),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(3.0F,mostCurrent.activityBA)+Common.DipToCurrent(30),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.DipToCurrent(400));
// 19 = vertically centred, left aligned
_vlabel = new LabelWrapper();
_vlabel = utils._crialabel(mostCurrent.activityBA,_vlabel,"",Colors.White,Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Recebedor",19);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(13),_alturapaineltab,Common.DipToCurrent(80),Common.DipToCurrent(30));
// Running offsets, traced in dip: label at 10, spinner at 45, "Valor" label at 80, value field at
// 110, description label at 145, and a 90-tall description field at 175 that ends at 265.
_alturapaineltab = _alturapaineltab+Common.DipToCurrent(35);
mostCurrent._sprecebedor.Initialize(mostCurrent.activityBA,"");
mostCurrent._sprecebedor.setTextSize((float) (12*starter._vfontsize));
// Placeholder at index 0. The save handler will not continue while it is selected.
mostCurrent._sprecebedor.Add("0-Selecione o Recebedor");
if (mostCurrent._vcursorusuarioverba.getRowCount()>0) { 
{
final int limit156 = mostCurrent._vcursorusuarioverba.getRowCount()-1;
for (int _i = 0;_i <= limit156 ;_i++ ) {
mostCurrent._vcursorusuarioverba.setPosition(_i);
mostCurrent._sprecebedor.Add(mostCurrent._vcursorusuarioverba.GetString2(0)+"-"+mostCurrent._vcursorusuarioverba.GetString2(1));
 }
};
 };
mostCurrent._paneldados.AddView((View)(mostCurrent._sprecebedor.getObject()),Common.DipToCurrent(10),_alturapaineltab,mostCurrent._paneldados.getWidth()-Common.DipToCurrent(45),Common.DipToCurrent(35));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._sprecebedor.getObject()))),_dcolor,5);
_alturapaineltab = _alturapaineltab+Common.DipToCurrent(35);
_vlabel = new LabelWrapper();
_vlabel = utils._crialabel(mostCurrent.activityBA,_vlabel,"",Colors.White,Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Valor",19);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(13),_alturapaineltab,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(40),Common.DipToCurrent(30));
_alturapaineltab = _alturapaineltab+Common.DipToCurrent(30);
mostCurrent._vtextovalor.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextovalor.setTextSize((float) (12*starter._vfontsize));
mostCurrent._vtextovalor.setSingleLine(false);
mostCurrent._vtextovalor.setWrap(false);
// signed decimal number input
mostCurrent._vtextovalor.setInputType(12290);
mostCurrent._paneldados.AddView((View)(mostCurrent._vtextovalor.getObject()),Common.DipToCurrent(10),_alturapaineltab,mostCurrent._paneldados.getWidth()-Common.DipToCurrent(45),Common.DipToCurrent(35));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vtextovalor.getObject()))),_dcolor,5);
_alturapaineltab = _alturapaineltab+Common.DipToCurrent(35);
_vlabel = new LabelWrapper();
_vlabel = utils._crialabel(mostCurrent.activityBA,_vlabel,"",Colors.White,Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Descri\u00e7\u00e3o",19);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(13),_alturapaineltab,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(40),Common.DipToCurrent(30));
_alturapaineltab = _alturapaineltab+Common.DipToCurrent(30);
mostCurrent._vtextoobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextoobs.setTextSize((float) (12*starter._vfontsize));
mostCurrent._vtextoobs.setSingleLine(false);
mostCurrent._vtextoobs.setWrap(false);
mostCurrent._paneldados.AddView((View)(mostCurrent._vtextoobs.getObject()),Common.DipToCurrent(10),_alturapaineltab,mostCurrent._paneldados.getWidth()-Common.DipToCurrent(45),Common.DipToCurrent(90));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vtextoobs.getObject()))),_dcolor,5);
// Only unaccented letters, digits, space and the listed punctuation can be typed into the
// description.
mostCurrent._ime.SetCustomFilter((EditText)(mostCurrent._vtextoobs.getObject()),1,"abcdefghijklmnopqrstuvxywzABCDEFGHIJKLMNOPQRSTUVXYWZ0123456789.-=+;/!@#*():<> ");
// The vBotaoSalva prefix routes clicks to _vbotaosalva_click.
_vbtn.Initialize(mostCurrent.activityBA,"vBotaoSalva");
_vbtn.setColor(Colors.Transparent);
_vbtn.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"salva_48.png").getObject());
// Fixed at 340 dip, below the last field, which ends at 265 dip, and inside the 400 dip data
// panel.
mostCurrent._paneldados.AddView((View)(_vbtn.getObject()),mostCurrent._paneldados.getWidth()-Common.DipToCurrent(100),Common.DipToCurrent(340),Common.DipToCurrent(50),Common.DipToCurrent(50));
_vbtn.BringToFront();
mostCurrent._panelverba.BringToFront();
mostCurrent._panelverba.setEnabled(false);
mostCurrent._paneldados.BringToFront();
// The overlay covers the whole activity and is added last, so it sits above the table and the
// bottom bar.
mostCurrent._activity.AddView((View)(mostCurrent._panelverba.getObject()),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerYToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
return "";
}
/**
 * Returns the sub's wrapper so that callers can WaitFor it. The sub has no waits, so its work is
 * done during this first resume.
 */
public static Common.ResumableSubWrapper  _calcula_total() throws Exception{
ResumableSub_Calcula_Total rsub = new ResumableSub_Calcula_Total(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sums valor for the selected user, stores the sum in _vsaldogeral, writes it into the TOTAL
 * label, and completes with 1. parent is null here and in the other subs, but every access through
 * it is to a static member, which Java resolves without dereferencing it.
 */
public static class ResumableSub_Calcula_Total extends BA.ResumableSub {
public ResumableSub_Calcula_Total(listagemverba parent) {
this.parent = parent;
}
listagemverba parent;
String _vsql = "";
SQL.CursorWrapper _vcursortotal = null;
LabelWrapper _vlabel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// COALESCE counts null values as 0. The user id is bound as a parameter, taken from the id part of
// the selected spinner entry.
_vsql = "select SUM(COALESCE(valor,0)) from verba_hierarquia v where usuario = ?";
_vcursortotal = new SQL.CursorWrapper();
_vcursortotal = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery2(_vsql, new String[]{parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._vspvendedor.getSelectedItem())}));
// An aggregate query without GROUP BY yields one row, so position 0 exists.
_vcursortotal.setPosition(0);
parent._vsaldogeral = _vcursortotal.GetDouble2(0);
_vlabel = new LabelWrapper();
_vlabel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._vpaneltab,"TOTAL").getObject())));
// Two fixed decimals without grouping, then the point is replaced by a comma: 1234.5 is shown as
// "R$ 1234,50".
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(_vcursortotal.GetDouble2(0),1,2,2,false).replace(".",",")));
Common.ReturnFromResumableSub(this, 1);
return;

            }
        }
    }
}
/**
 * Runs without being awaited; callers continue once the sub reaches its WaitFor.
 */
public static void  _carregaactionbar() throws Exception{
ResumableSub_CarregaActionBar rsub = new ResumableSub_CarregaActionBar(null);
rsub.resume(processBA, null);
}
/**
 * Builds the top action bar and the bottom balance bar, then waits for Calcula_Total, which can
 * only find the TOTAL label once it has been added.
 */
public static class ResumableSub_CarregaActionBar extends BA.ResumableSub {
public ResumableSub_CarregaActionBar(listagemverba parent) {
this.parent = parent;
}
listagemverba parent;
LabelWrapper _vlabel = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._homeicon.Initialize(Common.LoadBitmapResize(File.getDirAssets(),"Home_48.png",Common.DipToCurrent(48),Common.DipToCurrent(48),true).getObject());
parent.mostCurrent._novoicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"add-36.png").getObject());
parent.mostCurrent._acb.Initialize(parent.mostCurrent.activityBA,"ACB");
parent.mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Controle de Verba"));
parent.mostCurrent._acb.setActionWidth(Common.DipToCurrent(58));
// The action ids come from starter, and _acb_itemclicked matches against the same two values.
parent.mostCurrent._acb.AddHomeAction(parent.mostCurrent._starter._id_action_home,parent.mostCurrent._homeicon.getObject());
parent.mostCurrent._acb.AddAction(parent.mostCurrent._starter._id_action_novo,parent.mostCurrent._novoicon.getObject());
parent.mostCurrent._acb.SetActionVisibility(parent.mostCurrent._starter._id_action_home,true);
parent.mostCurrent._acb.setBackground(parent.mostCurrent._utils._abcolor(parent.mostCurrent.activityBA,parent.mostCurrent._acb).getObject());
// The bar is 60 dip tall at the top of the screen; activity_create places the spinner just below
// its height.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._acb.getObject()),0,0,Common.PerXToCurrent(100.0F,parent.mostCurrent.activityBA),Common.DipToCurrent(60));
parent.mostCurrent._vpaneltab.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._vpaneltab.setColor(Colors.RGB(144,140,140));
// The bottom bar takes the last 50 dip of the screen. CarregaGrid subtracts 112 dip in its height
// formula so the table stays above this bar.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._vpaneltab.getObject()),0,Common.PerYToCurrent(100.0F,parent.mostCurrent.activityBA)-Common.DipToCurrent(50),Common.PerXToCurrent(100.0F,parent.mostCurrent.activityBA),Common.DipToCurrent(50));
_vlabel = new LabelWrapper();
_vlabel.Initialize(parent.mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Total Saldo"));
_vlabel.setTextSize((float) (12*parent.mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.White);
_vlabel.setColor(Colors.Transparent);
parent.mostCurrent._vpaneltab.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(20),Common.DipToCurrent(70),Common.DipToCurrent(25));
_vlabel = new LabelWrapper();
_vlabel.Initialize(parent.mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
// Twice the caption size: 24 scaled by the font factor.
_vlabel.setTextSize((float) (12*2*parent.mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.White);
// looked up later by Calcula_Total to show the balance
_vlabel.setTag("TOTAL");
_vlabel.setColor(Colors.Transparent);
parent.mostCurrent._vpaneltab.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(90),Common.DipToCurrent(10),Common.PerXToCurrent(90.0F,parent.mostCurrent.activityBA),Common.DipToCurrent(30));
// Calcula_Total starts only after the tagged label exists.
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * The wrapper completes with the number of rows that were loaded.
 */
public static Common.ResumableSubWrapper  _carregadetalhesverba() throws Exception{
ResumableSub_CarregaDetalhesVerba rsub = new ResumableSub_CarregaDetalhesVerba(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Reads the query text from assets, fills in the user id, runs the query into _vcursor, waits for
 * CarregaGrid, then completes with _vcursor's row count.
 */
public static class ResumableSub_CarregaDetalhesVerba extends BA.ResumableSub {
public ResumableSub_CarregaDetalhesVerba(listagemverba parent) {
this.parent = parent;
}
listagemverba parent;
String _vquery = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_vquery = "";
_vquery = File.ReadString(File.getDirAssets(),"lista_detalhe_verba.sql");
// Every [USUARIO] marker in the file is replaced by the id text of the selected spinner entry.
_vquery = _vquery.replace("[USUARIO]",parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._vspvendedor.getSelectedItem()));
// Replaces the shared cursor. CarregaGrid reads _vcursor through mostCurrent, so a grid load still
// in progress continues with the new cursor.
parent.mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery(_vquery));
Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
Common.ReturnFromResumableSub(this,parent.mostCurrent._vcursor.getRowCount());
return;

            }
        }
    }
}
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds the table from _vcursor. It shows a progress dialog, recreates the table, sets the
 * headers and widths, and adds rows one by one, yielding before each cell. It completes with 0.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(listagemverba parent) {
this.parent = parent;
}
listagemverba parent;
int limit18;
int limit34;
int limit37;
int step18;
int step34;
int step37;
String[] _h = null;
String[] _a = null;
int[] _t = null;
int _i = 0;
String[] _row = null;
int _c = 0;
long _vlong = 0L;
String _time = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
// The 50 ms sleep returns control to the message loop, so the progress dialog can appear before
// the work starts.
this.state = 1;
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando....."));
Common.Sleep(parent.mostCurrent.activityBA,this,50);
this.state = 41;
return;
case 41:
this.state = 1;
break;

case 1:
this.state = 4;
// An existing table is removed before it is initialised again, so reloads do not stack tables.
if (parent.mostCurrent._tableverbas._isinitialized) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.mostCurrent._tableverbas._remove();
break;

case 4:
this.state = 5;
// One table column for each column the query returns.
parent.mostCurrent._tableverbas._initialize(parent.mostCurrent.activityBA,listagemverba.getObject(),"TablePedidos",parent.mostCurrent._vcursor.getColumnCount());
// Placed 1 dip from the left, 62 dip below _vposicaotable, and 99% wide. With the offset at 45 dip
// on a screen 640 dip tall, the height is 640 - 112 - 45 = 483 dip.
parent.mostCurrent._tableverbas._addtoactivity2((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent.mostCurrent._activity.getObject()),Common.DipToCurrent(1),parent._vposicaotable+Common.DipToCurrent(62),Common.PerXToCurrent(99.0F,parent.mostCurrent.activityBA),Common.PerYToCurrent(100.0F,parent.mostCurrent.activityBA)-Common.DipToCurrent(112)-parent._vposicaotable);
parent.mostCurrent._tableverbas._visible(false);
parent.mostCurrent._tableverbas._mostrastatus = 3;
break;

case 5:
this.state = 10;
// A starter._vtipoaparelho of "T" gives 70 dip rows; any other value gives 60 dip.
if ((parent.mostCurrent._starter._vtipoaparelho).equals("T")) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
this.state = 10;
parent.mostCurrent._tableverbas._rowheight = Common.DipToCurrent(70);
break;

case 9:
this.state = 10;
parent.mostCurrent._tableverbas._rowheight = Common.DipToCurrent(60);
break;

case 10:
this.state = 11;
// The header and alignment arrays start as empty strings and the widths as 0. The loop then gives
// each column its name, alignment "C" and width 0.
_h = new String[parent.mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_h,"");
_a = new String[parent.mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_a,"");
_t = new int[parent.mostCurrent._vcursor.getColumnCount()];
break;

case 11:
this.state = 14;
this.step18 = 1;
this.limit18 = parent.mostCurrent._vcursor.getColumnCount()-1;
_i = 0;
this.state = 42;
break;

case 42:
this.state = 14;
// The loop runs while _i is at most the limit, so a result with no columns skips the body.
if ((this.step18 > 0 && _i <= this.limit18) || (this.step18 < 0 && _i >= this.limit18)) this.state = 13;
break;

case 43:
this.state = 42;
_i = 0 + _i + this.step18;
break;

case 13:
this.state = 43;
_h[_i] = parent.mostCurrent._vcursor.GetColumnName(_i);
_a[_i] = "C";
_t[_i] = Common.DipToCurrent(0);
break;

case 14:
this.state = 15;
// The first five widths are fixed shares of the screen: 25, 15, 15, 30, and 15% less 7 dip, which
// totals 100% less 7 dip. The query must return at least five columns for these indexes to exist,
// and any columns after the fifth keep width 0.
_t[0] = Common.PerXToCurrent(25.0F,parent.mostCurrent.activityBA);
_a[0] = "C";
_t[1] = Common.PerXToCurrent(15.0F,parent.mostCurrent.activityBA);
_a[1] = "C";
_t[2] = Common.PerXToCurrent(15.0F,parent.mostCurrent.activityBA);
_a[2] = "C";
_t[3] = Common.PerXToCurrent(30.0F,parent.mostCurrent.activityBA);
_a[3] = "C";
_t[4] = Common.PerXToCurrent(15.0F,parent.mostCurrent.activityBA)-Common.DipToCurrent(7);
_a[4] = "C";
parent.mostCurrent._tableverbas._setheader(_h,_a);
break;

case 15:
this.state = 40;
this.step34 = 1;
// With no rows the limit is -1, and the table is shown empty.
this.limit34 = parent.mostCurrent._vcursor.getRowCount()-1;
_i = 0;
this.state = 44;
break;

case 44:
this.state = 40;
if ((this.step34 > 0 && _i <= this.limit34) || (this.step34 < 0 && _i >= this.limit34)) this.state = 17;
break;

case 45:
this.state = 44;
_i = 0 + _i + this.step34;
break;

case 17:
this.state = 18;
parent.mostCurrent._vcursor.setPosition(_i);
_row = new String[parent.mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_row,"");
break;

case 18:
this.state = 39;
this.step37 = 1;
this.limit37 = parent.mostCurrent._vcursor.getColumnCount()-1;
_c = 0;
this.state = 46;
break;

case 46:
this.state = 39;
if ((this.step37 > 0 && _c <= this.limit37) || (this.step37 < 0 && _c >= this.limit37)) this.state = 20;
break;

case 47:
this.state = 46;
_c = 0 + _c + this.step37;
break;

case 20:
this.state = 21;
// Yields once per cell. For 30 rows of 5 columns that is 150 yields, which keeps the UI responsive
// but lengthens the load.
Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 48;
return;
case 48:
this.state = 21;
break;

case 21:
this.state = 38;
// Formatting depends on the column index: column 0 keeps the text before its first space, 1 and 2
// become currency, 4 becomes a short date, and 3 and any later columns are copied as they are.
if (_c == 0) {
this.state = 23;
} else if (_c == 1) {
this.state = 31;
} else if (_c == 2) {
this.state = 33;
} else if (_c == 4) {
this.state = 35;
} else {
this.state = 37;
}
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 29;
// Example: "ABC DEF" becomes "ABC"; text without a space is kept whole.
if (parent.mostCurrent._vcursor.GetString2(_c).contains(" ")) { 
this.state = 26;
}else {
this.state = 28;
}
break;

case 26:
this.state = 29;
_row[_c] = parent.mostCurrent._vcursor.GetString2(_c).substring(0,parent.mostCurrent._vcursor.GetString2(_c).indexOf(" "));
break;

case 28:
this.state = 29;
_row[_c] = parent.mostCurrent._vcursor.GetString2(_c);
break;

case 29:
this.state = 38;
break;

case 31:
this.state = 38;
// Formats with grouping and two decimals, then swaps the separators through the temporary "p":
// "1,234.50" becomes "1.234,50", shown as "R$ 1.234,50". Text that is not a number throws
// NumberFormatException.
_row[_c] = "R$ "+Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._vcursor.GetString2(_c)),1,2,2,true).replace(".","p").replace(",",".").replace("p",",");
break;

case 33:
this.state = 38;
_row[_c] = "R$ "+Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._vcursor.GetString2(_c)),1,2,2,true).replace(".","p").replace(",",".").replace("p",",");
break;

case 35:
this.state = 38;
// Expects text that starts with "yyyy-MM-dd HH:mm". The first 10 characters are parsed as the date
// and characters 11 to 15 are taken as the time; shorter text throws
// StringIndexOutOfBoundsException.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm");
_vlong = DateTime.DateParse(parent.mostCurrent._vcursor.GetString2(_c).substring(0,10));
_time = parent.mostCurrent._vcursor.GetString2(_c).substring(11,16);
// DateTime keeps the dd/MM/yyyy format until some code sets it again, as the save handler does.
// _mid keeps the first five characters, giving dd/MM.
DateTime.setDateFormat("dd/MM/yyyy");
_row[_c] = parent.mostCurrent._utils._mid(parent.mostCurrent.activityBA,DateTime.Date(_vlong),0,5);
break;

case 37:
this.state = 38;
_row[_c] = parent.mostCurrent._vcursor.GetString2(_c);
break;

case 38:
this.state = 47;
break;

case 39:
this.state = 45;
// The completed row is added before the loop moves to the next cursor position.
parent.mostCurrent._tableverbas._addrow(_row);
break;

case 40:
this.state = -1;
// Widths are applied once all rows are in, and the table becomes visible only now, so partly
// loaded data is never shown.
parent.mostCurrent._tableverbas._setcolumnswidths(_t);
parent.mostCurrent._tableverbas._visible(true);
Common.ProgressDialogHide();
Common.ReturnFromResumableSub(this, 0);
return;

            }
        }
    }
}
public static void  _vbotaosalva_click() throws Exception{
ResumableSub_vBotaoSalva_Click rsub = new ResumableSub_vBotaoSalva_Click(null);
rsub.resume(processBA, null);
}
/**
 * Refreshes the balance, checks the value and the recipient, writes two rows in one transaction,
 * closes the overlay and recalculates the total. Each message box path returns without a wait, so
 * the sub ends there and nothing is written.
 */
public static class ResumableSub_vBotaoSalva_Click extends BA.ResumableSub {
public ResumableSub_vBotaoSalva_Click(listagemverba parent) {
this.parent = parent;
}
listagemverba parent;
String[] _strsql = null;
int _result = 0;
String _vdata = "";
String _vhora = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Eleven bound values, one for each ? after the leading 0. Slots that are not set stay empty
// strings.
_strsql = new String[11];
Arrays.fill(_strsql,"");
// Refreshing first makes _vsaldogeral match the database before the comparison below.
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 15;
return;
case 15:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Non-empty text that is not a number, or is negative, leads to the "Informe o Valor" message.
// Empty text passes here and is caught at state 9. Example: with a balance of 100, "150" gets the
// over-balance message, "-5" and "abc" the value message, while "50" and "0" continue.
if (!parent.mostCurrent._vtextovalor.getText().equals("") && (!Common.IsNumber(parent.mostCurrent._vtextovalor.getText()) || Double.parseDouble(parent.mostCurrent._vtextovalor.getText())<0)) { 
this.state = 13;
}
else if (!parent.mostCurrent._vtextovalor.getText().equals("") && Double.parseDouble(parent.mostCurrent._vtextovalor.getText())>parent._vsaldogeral) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Valor Digitado Maior que o Saldo Dispon\u00edvel (R$"+Common.NumberFormat2(parent._vsaldogeral,1,2,2,false).replace(".",",")+")"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
return;

case 4:
this.state = 9;
// Index 0 is the placeholder entry.
if (parent.mostCurrent._sprecebedor.getSelectedIndex()!=0) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
// Entries have the form "id-name". The text before the first "-" fills slots 1 and 2, and the text
// after it fills slot 10: "15-ABC" gives "15" and "ABC".
_strsql[1] = parent.mostCurrent._sprecebedor.getSelectedItem().substring(0,parent.mostCurrent._sprecebedor.getSelectedItem().indexOf("-"));
_strsql[2] = parent.mostCurrent._sprecebedor.getSelectedItem().substring(0,parent.mostCurrent._sprecebedor.getSelectedItem().indexOf("-"));
_strsql[10] = parent.mostCurrent._sprecebedor.getSelectedItem().substring(parent.mostCurrent._sprecebedor.getSelectedItem().indexOf("-")+1);
break;

case 8:
this.state = 9;
Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione o Recebedor"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
return;

case 9:
this.state = 14;
if (!parent.mostCurrent._vtextovalor.getText().equals("")) { 
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
_strsql[5] = parent.mostCurrent._vtextovalor.getText();
break;

case 13:
this.state = 14;
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o Valor a ser Transferido"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
return;

case 14:
this.state = -1;
// Slots as filled: 0 is USUARIO_ACESSO, 1 and 2 the recipient id, 3 empty, 4 the date, 5 the
// value, 6 the date and time, 7 the description, 8 "N", 9 NM_USUARIO, and 10 the recipient text.
_strsql[3] = "";
_strsql[7] = parent.mostCurrent._vtextoobs.getText();
_strsql[0] = parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"USUARIO_ACESSO");
_strsql[9] = parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"NM_USUARIO");
_strsql[8] = "N";
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_vdata = "";
_vhora = "";
_vdata = DateTime.Date(DateTime.getNow());
_vhora = DateTime.Time(DateTime.getNow());
_strsql[4] = _vdata;
_strsql[6] = _vdata+" "+_vhora;
// credit for the recipient, then the matching debit for the current user
parent.mostCurrent._starter._vsql.BeginTransaction();
parent.mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO verba_hierarquia VALUES (0,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(_strsql));
// Only slots 2 and 5 change for the second row: they become the current user's id and the value
// multiplied by -1, so 50 turns into -50.
_strsql[2] = parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"USUARIO_ACESSO");
_strsql[5] = BA.NumberToString(Double.parseDouble(parent.mostCurrent._vtextovalor.getText())*-1.0);
parent.mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO verba_hierarquia VALUES (0,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(_strsql));
// Marking the transaction successful before EndTransaction is what commits both inserts together.
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
// The overlay is removed before the total is recalculated.
parent.mostCurrent._panelverba.RemoveView();
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 16;
return;
case 16:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
public static void  _vspvendedor_itemclick(int _position,Object _value) throws Exception{
ResumableSub_vSpVendedor_ItemClick rsub = new ResumableSub_vSpVendedor_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * On a new selection it clears the table and reloads the details, which waits on CarregaGrid. It
 * then starts Calcula_Total and CarregaGrid again without waiting, and shows the add action only
 * when the selected user is the logged-in one.
 */
public static class ResumableSub_vSpVendedor_ItemClick extends BA.ResumableSub {
public ResumableSub_vSpVendedor_ItemClick(listagemverba parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
listagemverba parent;
int _position;
Object _value;
int _x = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._tableverbas._clearall();
Common.WaitFor("complete", processBA, this, _carregadetalhesverba());
this.state = 7;
return;
case 7:
this.state = 1;
// _x receives the row count that CarregaDetalhesVerba completes with.
_x = (Integer) result[0];
_calcula_total();
_carregagrid();
break;

case 1:
this.state = 6;
// only the logged-in user may add a transfer
if ((int) Double.parseDouble(parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._vspvendedor.getSelectedItem()))==(int) Double.parseDouble(parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"USUARIO_ACESSO"))) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// The add action appears only when the ids match; for any other user it is hidden.
parent.mostCurrent._acb.SetActionVisibility(parent.mostCurrent._starter._id_action_novo,true);
break;

case 5:
this.state = 6;
parent.mostCurrent._acb.SetActionVisibility(parent.mostCurrent._starter._id_action_novo,false);
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Nothing is saved on pause; activity_create rebuilds the screen on every create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Empty; "complete" is the event name that every WaitFor in this class passes.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Raised from afterFirstLayout before activity_create. It gives each new instance fresh,
 * uninitialised wrappers and resets the static colour, balance and table offset.
 */
public static String  _globals() throws Exception{
mostCurrent._ime = new IME();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._vcursorusuarioverba = new SQL.CursorWrapper();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._vpaneltab = new PanelWrapper();
mostCurrent._panelverba = new PanelWrapper();
mostCurrent._paneldados = new PanelWrapper();
mostCurrent._sprecebedor = new SpinnerWrapper();
mostCurrent._vtextoobs = new EditTextWrapper();
mostCurrent._vtextovalor = new EditTextWrapper();
_dcolor = Colors.RGB(11,67,81);
_vsaldogeral = 0;
mostCurrent._vspvendedor = new SpinnerWrapper();
_vposicaotable = 0;
mostCurrent._tableverbas = new table();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
