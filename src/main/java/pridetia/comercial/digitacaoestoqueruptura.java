/*
 * Runs a screen for entering stock counts and rupture status per product. A supplier spinner
 * filters a table of products the current client ordered in the last three months. The user types
 * a quantity or toggles a status icon for each product, and the values are kept in two maps keyed
 * by product code. Those maps are seeded from digitacaopromotor._vlistestoque on create and
 * written back to that list by _verifica_saida when the home action is pressed; the activity
 * finishes only if that check returns true. The rest is B4A activity glue: onCreate waits for the
 * first layout, then afterFirstLayout builds the activity BA, runs the globals and raises
 * activity_create and activity_resume into the static subs. Each resumable sub is a state machine
 * whose resume loops over a state number, returns at every Sleep, WaitFor or dialog, and continues
 * when the runtime calls resume again.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

/**
 * Android activity that forwards lifecycle, menu, key and permission callbacks into named B4A
 * events on processBA.
 */
public class digitacaoestoqueruptura extends Activity implements B4AActivity{
	/**
	 * Foreground instance, set in onCreate and onResume and cleared in onPause unless dontPause is
	 * set; the static subs reach every instance field through it, so they always act on whichever
	 * instance is current.
	 */
	public static digitacaoestoqueruptura mostCurrent;
	/**
	 * Lets WaitForLayout run afterFirstLayout once per onCreate; onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after, so only the first create in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance.
	 */
	public static BA processBA;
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
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists("activity_keypress"), so the lookup happens on the first
     * key press only; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
 public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
// Must be set first, because WaitForLayout and afterFirstLayout only act on mostCurrent.
mostCurrent = this;
		// Only the first instance builds processBA and loads the sub table; later instances
		// instead finish the stale previous instance.
		if (processBA == null) {
		processBA = new BA(getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.digitacaoestoqueruptura");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoestoqueruptura).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference; afterFirstLayout installs a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this instance's layout is awaited even if an earlier instance already completed
		// its own.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, polling starts after 5 ms; the same wl object is
        // also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a measured width. It then pins the layout params to
	 * the measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view has not been measured yet, so the runnable reposts
			// itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout size so later views are placed against stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that has already been replaced does not build its UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.digitacaoestoqueruptura");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.digitacaoestoqueruptura", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals of the main module run first, then this module's _globals creates
        // the wrappers that activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (digitacaoestoqueruptura) Create " + (isFirst ? "(first time)" : "") + " **");
        // Runs _activity_create. Its resumable sub may return at its Sleep before finishing, so
        // activity_resume below can be raised before the grid is built.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoestoqueruptura) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 and up, so the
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
			menuItems = new java.util.ArrayList<B4AMenuItem>();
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
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
		// With no items added, false is returned and no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Show-as-action is set through reflection, only on API 11 and up, and only for items
            // flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id routes to activity_actionbarhomeclick; any other item falls through to the default
    // handling.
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the menu item's click event with the item title as sender and always reports the
	 * click as handled.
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
     * Module reference that the table and keypad use to call back into this activity's subs.
     */
    public static Class<?> getObject() {
		return digitacaoestoqueruptura.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The hook runs before the activity_keypress event and can consume the key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up the back key is posted to the handler and reported as consumed at
            // once; the event runs afterwards.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event inline; a false result lets the system handle them.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns it.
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
		// Closes any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaoestoqueruptura) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaoestoqueruptura) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // posted runnables and static subs skip this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing records this instance, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted, so it runs after onResume returns.
        if (activityBA != null) { //will skip on first activity run
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the activity weakly; run does nothing if that instance was collected or another one is
	 * current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			digitacaoestoqueruptura current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (digitacaoestoqueruptura) Resume **");
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// processBA receives the full result, while the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises _globals, which allocates this instance's wrapper objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
	// Each permission raises its own activity_permissionresult event; a grant result of 0
	// (PERMISSION_GRANTED) maps to true.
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
 * Uses reflection to find "<package>.main" and call its initializeProcessGlobals; any failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

/**
 * Built in _carregaactionbar; its action ids drive _acb_itemclicked.
 */
public ActionBarWrapper _acb = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
/**
 * Result of the latest product query in _carregagrid; the search in _acb_itemclicked scans it and
 * uses its row index as the jump target.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public pridetia.comercial.table _table1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttabela = null;
/**
 * Product code mapped to status: the check icon, the rupture icon, "" or a value loaded from
 * digitacaopromotor that has not been shown yet.
 */
public anywheresoftware.b4a.objects.collections.Map _vrupturadig = null;
/**
 * Product code mapped to the typed stock text, "" if none. It gets its keys in the same order as
 * _vrupturadig, and _verifica_saida relies on that when it pairs the two maps by index.
 */
public anywheresoftware.b4a.objects.collections.Map _vestoquedig = null;
public pridetia.comercial.xteclado _vteclado = null;
/**
 * Table row of the last clicked cell, read when the keypad returns a value.
 */
public static int _vlinha = 0;
public static String _viconrup = "";
public static String _viconcheck = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.encoding _encoding = null;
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
public pridetia.comercial.digitacaofechamento _digitacaofechamento = null;
public pridetia.comercial.digitacaoordenarroteiro _digitacaoordenarroteiro = null;
public pridetia.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public pridetia.comercial.digitacaopesquisa _digitacaopesquisa = null;
public pridetia.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public pridetia.comercial.digitacaoprevisao _digitacaoprevisao = null;
public pridetia.comercial.digitacaopromotor _digitacaopromotor = null;
public pridetia.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public pridetia.comercial.digitacaovisitapromotor _digitacaovisitapromotor = null;
public b4a.example.esc_pos _esc_pos = null;
public pridetia.comercial.listagemverba _listagemverba = null;
public pridetia.comercial.main _main = null;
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
 * Runs the click handling as a resumable sub with no parent, so it reaches instance state through
 * mostCurrent.
 */
public static void  _acb_itemclicked(int _itemId) throws Exception{
new ResumableSub_ACB_ItemClicked(null,_itemId).resume(processBA, null);
}
/**
 * Handles the two action bar buttons. Home waits for _verifica_saida and finishes only on true,
 * while consulta searches the product cursor by name and jumps the table to the match.
 */
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(pridetia.comercial.digitacaoestoqueruptura parent,int _itemId) {
this.parent = parent;
this._itemid = _itemId;
}
pridetia.comercial.digitacaoestoqueruptura parent;
int _itemid;
int limit15;
int step15;
boolean _res = false;
/**
 * Row to jump to; it defaults to the cursor's position before the search, so a search with no
 * match jumps back there.
 */
int _vachou = 0;
InputDialog _vdialog = null;
int _n = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 22;
// The item id is matched against the starter's action ids: home gives 0 and consulta gives 1. Any
// other id goes straight to state 22 and ends.
switch (BA.switchObjectToInt(_itemid,starter._id_action_home,starter._id_action_consulta)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 9;
break;
}
break;

case 3:
// home: leave only after the exit check confirms
this.state = 4;
// WaitFor resumes this sub when the exit check completes; state 23 reads its Boolean result.
Common.WaitFor("complete", processBA, this, _verifica_saida());
this.state = 23;
return;

case 4:
this.state = 7;
// A false result goes to state 6, which returns without finishing, so the user stays on the
// screen.
if (!_res) {
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 22;
mostCurrent._activity.Finish();
break;

case 9:
// search: ask for part of the product name
this.state = 10;
_vachou = mostCurrent._vcursor.getPosition();
_vdialog = new InputDialog();
_vdialog.setInputType(_vdialog.INPUT_TYPE_TEXT);
// The response is read right after Show, in state 10.
_vdialog.Show("Digite parte do nome","Pesquisa","OK","Cancela","",mostCurrent.activityBA,(Bitmap)(Common.Null));
break;

case 10:
this.state = 21;
// Any response other than OK skips the search.
if (_vdialog.getResponse()==Common.DialogResponse.POSITIVE) {
this.state = 12;
}
break;

case 12:
this.state = 13;
// Logs the trimmed, uppercased search text.
Common.LogImpl("734013200",_vdialog.getInput().trim().toUpperCase(),0);
break;

case 13:
this.state = 20;
this.step15 = 1;
// The scan covers every cursor row; with 0 rows the limit is -1, the loop is skipped and the table
// jumps to _vachou.
this.limit15 = mostCurrent._vcursor.getRowCount()-1;
_n = 0;
this.state = 24;
break;

case 15:
this.state = 16;
mostCurrent._vcursor.setPosition(_n);
break;

case 16:
this.state = 19;
// Column 1 is the product name, and contains is case sensitive. Example: input " abc " becomes
// "ABC" and matches a name containing "ABC".
if (mostCurrent._vcursor.GetString2(1).contains(_vdialog.getInput().trim().toUpperCase())) {
this.state = 18;
}
break;

case 18:
// first match found, leave the loop
_vachou = _n;
this.state = 20;
break;

case 19:
this.state = 25;
break;

case 20:
this.state = 21;
// _vachou is a cursor row index.
mostCurrent._table1._jumptorow(_vachou);
break;

case 21:
this.state = 22;
break;

case 22:
this.state = -1;
break;

case 23:
this.state = 4;
// Completion value of _verifica_saida.
_res = (Boolean) result[0];
break;

case 24:
this.state = 20;
// Loop test for the search; a false test leaves the loop at state 20.
if ((step15 > 0 && _n <= limit15) || (step15 < 0 && _n >= limit15)) this.state = 15;
break;

case 25:
this.state = 24;
_n = _n + step15;
break;

            }
        }
    }
}
/**
 * Runs the create logic as a resumable sub, because it sleeps before adding views.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * Fills the supplier spinner, sleeps 10 ms, places the spinner and action bar, resets both maps,
 * reloads saved entries from digitacaopromotor, then builds the grid.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(pridetia.comercial.digitacaoestoqueruptura parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
pridetia.comercial.digitacaoestoqueruptura parent;
boolean _firsttime;
int limit6;
int step6;
int limit16;
int step16;
SQL.CursorWrapper _vcursortmp = null;
int _n = 0;
pridetia.comercial.digitacaopromotor._ruptura _vrup = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._activity.setColor(Common.Colors.White);
_vcursortmp = new SQL.CursorWrapper();
// Each row is a single string "<supplier id>-<name>". The selected entry is later passed to
// _utils._getid in _carregagrid.
_vcursortmp.setObject((android.database.Cursor)(starter._vsql.ExecQuery("SELECT DISTINCT pro.fornecedor ||'-'|| for.nome FROM produto pro, fornecedor for WHERE pro.fornecedor=for.id ORDER BY for.nome")));
mostCurrent._vlisttabela.Initialize(mostCurrent.activityBA,"vListTabela");
mostCurrent._vlisttabela.Add("Todos");
break;

case 1:
// one spinner entry per supplier
this.state = 4;
this.step6 = 1;
// Adds one spinner entry per supplier row; with no rows the loop is skipped.
this.limit6 = _vcursortmp.getRowCount()-1;
_n = 0;
this.state = 14;
break;

case 3:
this.state = 15;
_vcursortmp.setPosition(_n);
mostCurrent._vlisttabela.Add(_vcursortmp.GetString2(0));
break;

case 4:
this.state = 5;
// Returns here; state 16 runs when Sleep resumes the sub.
Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 16;
return;

case 5:
// reload what was already typed in digitacaopromotor
this.state = 8;
this.step16 = 1;
// Iterates the list that _verifica_saida fills with one record per product.
this.limit16 = digitacaopromotor._vlistestoque.getSize()-1;
_n = 0;
this.state = 17;
break;

case 7:
this.state = 18;
_vrup = new pridetia.comercial.digitacaopromotor._ruptura();
_vrup.Initialize();
_vrup = (pridetia.comercial.digitacaopromotor._ruptura) digitacaopromotor._vlistestoque.Get(_n);
// Saved stock and status are copied into the maps. A saved status of "0" or "1" stays raw until
// _carregagrid shows that product and turns it into an icon.
mostCurrent._vestoquedig.Put(_vrup.Produto,_vrup.Estoque);
mostCurrent._vrupturadig.Put(_vrup.Produto,_vrup.Ruptura);
break;

case 8:
this.state = 13;
if (mostCurrent._vlisttabela.getSize()>0) {
this.state = 10;
break;
}
this.state = 12;
break;

case 10:
this.state = 13;
mostCurrent._vlisttabela.setSelectedIndex(0);
_carregagrid();
break;

case 12:
this.state = 13;
break;

case 13:
this.state = -1;
break;

case 14:
this.state = 4;
if ((step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6)) this.state = 3;
break;

case 15:
this.state = 14;
_n = _n + step6;
break;

case 16:
this.state = 5;
// The spinner sits 65 dip from the top, just below the 60 dip action bar, and is 99%x minus 10 dip
// wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlisttabela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlisttabela.getObject()))),mostCurrent._starter._dcolor,(int) (2));
_carregaactionbar();
// The maps are reset here, before state 5 fills them; doing it after the load would discard the
// saved entries.
mostCurrent._vrupturadig.Initialize();
mostCurrent._vestoquedig.Initialize();
break;

case 17:
this.state = 8;
if ((step16 > 0 && _n <= limit16) || (step16 < 0 && _n >= limit16)) this.state = 7;
break;

case 18:
this.state = 17;
_n = _n + step16;
break;

            }
        }
    }
}
/**
 * The back key is always consumed, so HandleKeyDelayed never finishes the activity on back; the
 * screen is left through the home action.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key is consumed here
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Loads both icons from assets and adds the home and consulta actions with the starter's ids,
 * which _acb_itemclicked switches on. The bar is placed at the top, full width and 60 dip tall.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consulta_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Rupturas / Estoque"));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Rupturas / Estoque"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Rebuilds the table from scratch for the selected supplier, while keeping typed values in the
 * maps across calls.
 */
public static String  _carregagrid() throws Exception{
String _fornecante = "";
String _filtro = "";
String[] _linha = null;
int _n = 0;
// The progress dialog cannot be cancelled and is hidden once the grid is built.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// An existing table is cleared before it is reinitialized with 4 columns.
if (mostCurrent._table1._isinitialized) { 
mostCurrent._table1._clearall();};
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaoestoqueruptura.getObject(),"Table1",(int) (4));
// The table starts 52 dip below the action bar and fills the rest of the screen height. Example:
// with a 60 dip bar it starts at 112 dip and is 100%y minus 115 dip tall.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50 +5)))));
mostCurrent._table1._fontsize = (int) (14);
mostCurrent._table1._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// Column 3 shows status glyphs drawn with the icon font at size 20.
mostCurrent._table1._colfontawesome = (int) (3);
mostCurrent._table1._colfontawesomesize = (int) (20);
// only products this client ordered in the last three months
_filtro = " AND EXISTS (SELECT 1 FROM historicopedidoitem his WHERE his.cliente="+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+" and his.produto=pro.idProduto and dataPedido and his.dataPedido > DateTime('now','start of month','-3 month')) ";
if (mostCurrent._vlisttabela.getSelectedItem().equals((Object)("Todos"))) { 
// The query columns are 0 code, 1 name, 2 minimum quantity and 3 supplier name. Rows are ordered
// by supplier name, then numerically by product id through +0.
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT pro.idProduto produto, pro.nome, pro.quantMinima, for.nome FROM produto pro, fornecedor for WHERE pro.fornecedor=for.id "+_filtro+" GROUP BY pro.idProduto order by for.nome, pro.idProduto+0")));
 }else {
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT pro.idProduto produto, pro.nome, pro.quantMinima, for.nome FROM produto pro, fornecedor for WHERE pro.fornecedor=for.id AND pro.fornecedor = "+mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlisttabela.getSelectedItem())+_filtro+"  GROUP BY pro.idProduto order by for.nome, pro.idProduto+0")));
 };
mostCurrent._table1._setheader(new String[]{"Cod.","Produto","Estoque","ST","",""},new String[]{"C","E","D","C"});
_fornecante = "";
{
final int step25 = 1;
final int limit25 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
for (;_n <= limit25 ;_n = _n + step25 ) {
mostCurrent._vcursor.setPosition(_n);
// new supplier: add a group row before its products
if ((_fornecante).equals(mostCurrent._vcursor.GetString2((int) (3)))==false) { 
// "{XXXX}" in column 0 marks the group row, and _table1_cellclick ignores clicks on it.
mostCurrent._table1._addrow(new String[]{"{XXXX}","{XXXX}"+mostCurrent._vcursor.GetString2((int) (3)),"{XXXX}","{XXXX}"});
_fornecante = mostCurrent._vcursor.GetString2((int) (3));
 };
// The stock and status columns start blank.
_linha = new String[]{mostCurrent._vcursor.GetString2((int) (0)),mostCurrent._vcursor.GetString2((int) (1)),"",""};
// The first time a product is seen, it gets "" in both maps together, which keeps their key order
// identical.
if (mostCurrent._vrupturadig.ContainsKey((Object)(mostCurrent._vcursor.GetString2((int) (0))))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._vrupturadig.Put((Object)(mostCurrent._vcursor.GetString2((int) (0))),(Object)(""));
mostCurrent._vestoquedig.Put((Object)(mostCurrent._vcursor.GetString2((int) (0))),(Object)(""));
 }else {
// A product already in the maps shows its saved values, so switching the supplier filter keeps
// what was entered.
_linha[2] = BA.ObjectToString(mostCurrent._vestoquedig.GetDefault((Object)(mostCurrent._vcursor.GetString2((int) (0))),(Object)("")));
_linha[3] = BA.ObjectToString(mostCurrent._vrupturadig.GetDefault((Object)(mostCurrent._vcursor.GetString2((int) (0))),(Object)("")));
// stored "0"/"1" values become the status icons
if (_linha[3].equals("0")) { 
_linha[3] = _viconrup;
// The map is rewritten with the icon, so later loads and the exit check see the icon and not "0".
mostCurrent._vrupturadig.Put((Object)(mostCurrent._vcursor.GetString2((int) (0))),(Object)(_viconrup));
 };
if (_linha[3].equals("1")) { 
_linha[3] = _viconcheck;
mostCurrent._vrupturadig.Put((Object)(mostCurrent._vcursor.GetString2((int) (0))),(Object)(_viconcheck));
 };
 };
mostCurrent._table1._addrow(_linha);
 }
};
// Column widths are 15%, 55% minus 5 dip, 18% and 12% of the screen width.
mostCurrent._table1._setcolumnswidths(new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA))});
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Allocates fresh wrappers for each new instance. It runs from afterFirstLayout before
 * activity_create, which uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new pridetia.comercial.table();
mostCurrent._vlisttabela = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vrupturadig = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vestoquedig = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vteclado = new pridetia.comercial.xteclado();
_vlinha = 0;
// Font Awesome glyphs used in the status column
_viconrup = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61453)));
_viconcheck = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61452)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Column 2 opens a numeric keypad for the stock count, and column 3 cycles the status icon. Both
 * update the table and the maps under the product code in column 0.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
// Saved here because the keypad callback receives no row.
_vlinha = _row;
// supplier group rows are not editable
if ((mostCurrent._table1._getvalue((int) (0),_row)).equals((Object)("{XXXX}"))==false) { 
if (_column==2) { 
// The keypad is attached to the activity's root view and reports back through vTeclado_Retorno.
mostCurrent._vteclado._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),digitacaoestoqueruptura.getObject(),"vTeclado_Retorno","N","Digite a quantidade",(int) (0),"Quantidade",BA.NumberToString(0));
 }else if(_column==3) { 
// cycles check -> rupture -> empty
if (mostCurrent._table1._getvalue(_column,_row).equals((Object)(_viconcheck))) { 
mostCurrent._table1._setvalue(_column,_row,BA.ObjectToString(_viconrup));
mostCurrent._vrupturadig.Put(mostCurrent._table1._getvalue((int) (0),_row),(Object)(_viconrup));
 }else if(mostCurrent._table1._getvalue(_column,_row).equals((Object)(_viconrup))) { 
mostCurrent._table1._setvalue(_column,_row,BA.ObjectToString(""));
mostCurrent._vrupturadig.Put(mostCurrent._table1._getvalue((int) (0),_row),(Object)(""));
 }else {
mostCurrent._table1._setvalue(_column,_row,BA.ObjectToString(_viconcheck));
mostCurrent._vrupturadig.Put(mostCurrent._table1._getvalue((int) (0),_row),(Object)(_viconcheck));
 };
 };
 };
return "";
}
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
return "";
}
/**
 * Picking a supplier reloads the grid; the maps keep entries from every supplier already shown.
 */
public static String  _vlisttabela_itemclick(int _position,String _value) throws Exception{
_carregagrid();
return "";
}
/**
 * SALVAR writes the value into column 2 of row _vlinha and into _vestoquedig, while CANCEL only
 * hides the keypad.
 */
public static String _vteclado_retorno(String _acao,String _valor) throws Exception{
if (_acao.equals("SALVAR")) { 
mostCurrent._table1._setvalue((int) (2),_vlinha,_valor);
mostCurrent._vestoquedig.Put(mostCurrent._table1._getvalue((int) (0),_vlinha),(Object)(_valor));
mostCurrent._vteclado._hide();
 }else if(_acao.equals("CANCEL")) { 
mostCurrent._vteclado._hide();
 };
return "";
}
// targets of the WaitFor calls above
public static void _complete(boolean _value) throws Exception{
}
public static void _msgbox_result(int _result) throws Exception{
}
/**
 * Starts the check at once and returns a wrapper that WaitFor can wait on; its completion value is
 * a Boolean.
 */
public static Common.ResumableSubWrapper  _verifica_saida() throws Exception{
ResumableSub_Verifica_Saida rsub = new ResumableSub_Verifica_Saida(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds digitacaopromotor._vlistestoque from the maps and counts entries. If anything was typed
 * it asks whether to save: yes requires every product to have a value, cancel returns false, and
 * no restores the old list and returns true.
 */
public static class ResumableSub_Verifica_Saida extends BA.ResumableSub {
public ResumableSub_Verifica_Saida(pridetia.comercial.digitacaoestoqueruptura parent) {
this.parent = parent;
}
pridetia.comercial.digitacaoestoqueruptura parent;
/**
 * Counters for entries with stock, entries with a status icon, and products with either.
 */
int _vqtdigest = 0;
int _vqtdigrup = 0;
int _vqtdigtot = 0;
int _n = 0;
pridetia.comercial.digitacaopromotor._ruptura _vrup = null;
int _result = 0;
int step12;
int limit12;
/**
 * The previous list object, restored if the user chooses not to save.
 */
java.util.List<Object> _vbackup = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vqtdigest = (int) (0);
_vqtdigrup = (int) (0);
_vqtdigtot = (int) (0);
// Initialize gives the list a new backing list, so the previous one stays as it was
_vbackup = digitacaopromotor._vlistestoque.getObject();
digitacaopromotor._vlistestoque.Initialize();
break;

case 1:
// copies every typed entry back to digitacaopromotor and counts them
this.state = 23;
this.step12 = 1;
// Covers every product ever loaded into the maps, not only the rows of the current filter.
this.limit12 = (int) (mostCurrent._vrupturadig.getSize()-1);
_n = (int) (0) ;
this.state = 37;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
// Either icon counts as a status entry and as a filled product.
if ((mostCurrent._vrupturadig.GetValueAt(_n).equals((Object)(_viconcheck))) || (mostCurrent._vrupturadig.GetValueAt(_n).equals((Object)(_viconrup)))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_vqtdigrup = (int) (_vqtdigrup+1);
_vqtdigtot = (int) (_vqtdigtot+1);
break;

case 7:
this.state = 14;
// A non-empty stock value counts as a stock entry.
if ((mostCurrent._vestoquedig.GetValueAt(_n).equals((Object)("")) == false)) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_vqtdigest = (int) (_vqtdigest+1);
break;

case 10:
this.state = 13;
// Stock adds to the total only when the status is empty, so no product is counted twice. Example:
// check plus quantity 5 gives status 1, stock 1 and total 1.
if (mostCurrent._vrupturadig.GetValueAt(_n).equals((Object)(""))) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_vqtdigtot = (int) (_vqtdigtot+1);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
_vrup = new pridetia.comercial.digitacaopromotor._ruptura();
_vrup.Initialize();
// The key and stock come from _vestoquedig at the same index as the status from _vrupturadig,
// which is correct only because both maps insert keys in the same order.
_vrup.Produto = BA.ObjectToString(mostCurrent._vestoquedig.GetKeyAt(_n));
_vrup.Estoque = BA.ObjectToString(mostCurrent._vestoquedig.GetValueAt(_n));
break;

case 15:
this.state = 22;
// Maps the check icon to "1", the rupture icon to "0" and anything else to "".
if ((mostCurrent._vrupturadig.GetValueAt(_n).equals((Object)(_viconcheck)))) { 
this.state = 17;
break;
}
if ((mostCurrent._vrupturadig.GetValueAt(_n).equals((Object)(_viconrup)))) { 
this.state = 19;
break;
}
this.state = 21;
break;

case 17:
this.state = 22;
_vrup.Ruptura = "1";
break;

case 19:
this.state = 22;
_vrup.Ruptura = "0";
break;

case 21:
this.state = 22;
_vrup.Ruptura = "";
break;

case 22:
this.state = 38;
// Every map entry is appended, so the rebuilt list holds one record per product.
digitacaopromotor._vlistestoque.Add((Object)(_vrup));
break;

case 23:
this.state = 36;
// With nothing typed, the dialog is skipped and state 36 returns true, with the list already
// rebuilt.
if ((_vqtdigest+_vqtdigrup>0)) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
// Sim gives POSITIVE, Cancelar gives CANCEL and Não gives NEGATIVE.
Common.Msgbox2Async(BA.ObjectToCharSequence("Houve digitação de informação, deseja salvar?"),BA.ObjectToCharSequence("Atenção"),"Sim","Cancelar","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
// The sub resumes on msgbox_result, and state 39 stores the button code.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 39;
return;

case 26:
this.state = 35;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 28;
break;
}
// Cancel returns false, so the home action stays on the screen.
if (_result==Common.DialogResponse.CANCEL) { 
this.state = 34;
}
if (_result==Common.DialogResponse.NEGATIVE) {
// Não puts back the list object saved before rebuilding; the sub then returns true, so the
// activity finishes without keeping the new entries.
digitacaopromotor._vlistestoque.setObject(_vbackup);
}
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 32;
// Example: 3 products, with one marked and one with stock only, gives a total of 2; 2 < 3 shows
// the message and returns false.
if ((_vqtdigtot<mostCurrent._vrupturadig.getSize())) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
Common.MsgboxAsync(BA.ObjectToCharSequence("Digite Ruptura ou Estoque de todos os itens."),BA.ObjectToCharSequence("Atenção"),processBA);
Common.ReturnFromResumableSub(this, false);
return;

case 32:
this.state = 35;
Common.ReturnFromResumableSub(this, true);
return;

case 34:
this.state = 35;
Common.ReturnFromResumableSub(this, false);
return;

case 35:
this.state = 36;
break;

case 36:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;

case 37:
this.state = 23;
if ((step12 > 0 && _n <= limit12) || (step12 < 0 && _n >= limit12)) this.state = 3;
break;

case 38:
this.state = 37;
_n = ((int)(0 + _n + step12)) ;
break;

case 39:
this.state = 26;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Raises activity_keypress; a null or true result consumes the key, while a false result on the
 * back key finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int KeyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, KeyCode);
		if (res == null || res == true)
			return true;
		else if (KeyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
}
}
