/*
 * Shows the orders stored in the local table historicopedido as a grid. A status spinner sits over
 * the action bar. Below it is either a start/end date filter (user types 2 and 6) or a seller
 * spinner, and each of these narrows the query and rebuilds the grid through _carregagrid. The
 * first part of the class is the usual activity shell: onCreate waits for the first layout, then
 * afterFirstLayout creates activityBA and raises globals, activity_create and activity_resume
 * through processBA, and the lifecycle, key and menu callbacks forward to processBA events and
 * hooks. Activity_Create opens the starter's database if needed, then builds the action bar, then
 * the filter panel, then waits for the grid, and later steps depend on that order. Tapping a row
 * stores its order number in the static _vcodigopedido. The refresh action replays that order's
 * history, sent by a remote service as SQL lines, inside one transaction, and a long press or the
 * search action opens consultapedidositem.
 */
package pridetia.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields are shared by every instance of this activity: mostCurrent is the instance whose
 * widgets the static handlers below use, processBA lives for the whole process, and isFirst stays
 * true until the first activity_create has been raised, which receives it as the first-time flag.
 */
public class consultapedidos extends Activity implements B4AActivity{
	public static consultapedidos mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null means not looked up yet; the first key press caches whether an activity_keypress
     * handler exists, so subExists is checked once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it so that only
     * the newest instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return consultapedidos.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is built only on the first creation in the process; later creations reuse it
        // and only retire the older instance kept in previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.consultapedidos");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check p != this keeps a re-created instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultapedidos).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has built activityBA and clears
        // this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous activity BA; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when startFromActivity returns true, with a 5 ms delay so
        // the root view can be measured first.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies its measured width
	 * and height into its layout params and runs afterFirstLayout once; the afterFirstLayout flag
	 * makes any later run return at once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause cleared it, so a poll left over from a paused
			// instance stops here.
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
	private void afterFirstLayout() {
        // An instance that was replaced before its first layout finished does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.consultapedidos");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first time only) and CREATE are raised before the normal
        // events, and the activity wrapper is initialized again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.consultapedidos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the globals event (handled by _globals, which creates the
        // view and cursor wrappers), then activity_create; the create handler uses those wrappers,
        // so this order is required.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultapedidos) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a pause or a newer instance replaced mostCurrent while activity_create ran, the
		// resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultapedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with the items
        // added during activity_create; on API levels below 11 the call is skipped, and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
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
        // Returning false when no items were added shows no menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);                
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection only
			            // for items marked addToBar.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul to match the handler lookup; a click
            // raises <name>_click with the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // android.R.id.home is the action bar home button, which raises
        // activity_actionbarhomeclick instead of the default handling.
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
	    // The hook result is ignored and true is always returned, so the menu is always shown.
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
       // Raised only when a handler exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raised from the UI thread with the item title as sender; returning true marks the click
		 * as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override 
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With no activity_keypress handler every key goes to the default Activity handling.
		if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and handled on a later message-loop
            // turn through HandleKeyDelayed; other keys are handled inline and fall through to the
            // default when the handler does not consume them.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (HandleKeyDelayed(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() { 
            HandleKeyDelayed(kc);
        }
    }

    /**
     * A null or true result from activity_keypress consumes the key; false for Back makes this
     * method finish the activity itself, so Back still closes the screen when the handler declines
     * it, while false for other keys leaves them to the system.
     */
    private boolean HandleKeyDelayed(int kc) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
        if (res == null || res == true) {
            return true;
        }
        else if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
	@Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as key down: a null or true result from activity_keyup consumes the key.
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
        // setIntent keeps getIntent returning the newest intent for any later reads.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during creation raises
        // nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultapedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultapedidos) Pause event (activity is not paused). **");
        if (consultapedidos.mostCurrent != null)
            processBA.raiseEvent2(consultapedidos.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA as paused and clears mostCurrent, which stops pending
        // layout polls and resume messages for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne means a later onCreate has no instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised inline; run() raises activity_resume only if this instance
        	// is still current when the message is handled.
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
			// Skips the resume when a pause cleared mostCurrent or another instance took over
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultapedidos) Resume **");
		    if (consultapedidos.mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
		protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
		// processBA receives the full result first; the hook gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		// The globals event is handled by _globals, which creates this instance's view and cursor
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the second value is
			// true only for granted permissions; one activity_permissionresult event is raised per
			// permission, in the order the system lists them.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	// The process globals live in the main module; they are initialized through it by reflection.
	public static void initializeProcessGlobals() {
		try {
			// Any failure of the reflective call is wrapped in a RuntimeException and stops
			// afterFirstLayout.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Order number of the row last tapped or opened; an empty string means none was chosen, which
 * AtualizaStatusPedido rejects with a message. Being static it outlives the activity instance
 * until it is overwritten or _process_globals resets it.
 */
public static String _vcodigopedido = "";
/**
 * Two slots once _process_globals has run: [0] is the client text before the literal backslash-n
 * pair in the Cliente column, [1] is the Cidade/Estado column; both are filled just before
 * consultapedidositem is started.
 */
public static String[] _vnomecliente = null;
public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
public BitmapDrawable _consultaicon = null;
public BitmapDrawable _atualizaicon = null;
/**
 * Result of the grid query; table row i is cursor row i, and the cursor's current position decides
 * which order the search action opens.
 */
public SQL.CursorWrapper _vcursorconsulta = null;
public SQL.CursorWrapper _vcursorstatus = null;
public SpinnerWrapper _vspstatus = null;
/**
 * Replaced by a new table on every grid load, so its column count and widths always follow the
 * latest query.
 */
public table _tablepedidos = null;
/**
 * Start and end date fields of the date filter; CarregaGrid reads their text with the pattern
 * dd/MM/yyyy, and empty text means no bound.
 */
public EditTextWrapper _vdatafiltro = null;
public EditTextWrapper _vdatafiltrofim = null;
/**
 * Seller spinner, created only for user types other than 2 and 6, whose selection filters the grid
 * by seller.
 */
public SpinnerWrapper _vspvendedor = null;
/**
 * The fields from here on refer to other classes of the program; the code below reaches their
 * members through them, for example _starter._vsql and _utils._get_parametro.
 */
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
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
 * BA.switchObjectToInt maps the clicked id to 0, 1 or 2 by its position among the starter's home,
 * atualiza and consulta ids; an id matching none of them does nothing.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,(Object)(mostCurrent._starter._id_action_home),(Object)(mostCurrent._starter._id_action_atualiza),(Object)(mostCurrent._starter._id_action_consulta))) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_atualizastatuspedido();
 break; }
case 2: {
// Opens the order at the cursor's current position: the row last tapped, or after a fresh load the
// last data row, since the load loop leaves the cursor there. An empty result opens nothing.
if (mostCurrent._vcursorconsulta.getRowCount()>0) { 
_vcodigopedido = mostCurrent._vcursorconsulta.GetString("nrpedido");
// The Cliente column is the client text, then a literal backslash and n (from the SQL '\n', which
// SQLite does not turn into a line break), then city/state; the substring keeps the part before
// that pair.
_vnomecliente[(int) (0)] = mostCurrent._vcursorconsulta.GetString2((int) (2)).substring((int) (0),mostCurrent._vcursorconsulta.GetString2((int) (2)).indexOf("\\n"));
_vnomecliente[(int) (1)] = mostCurrent._vcursorconsulta.GetString2((int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidositem.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Runs the create steps as a resumable sub, so it can wait for the grid to load without blocking
 * the message loop.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(consultapedidos parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
consultapedidos parent;
boolean _firsttime;
int _result = 0;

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
this.state = 6;
// The shared database is opened here only if it is not already open; the last argument False to
// Initialize means the file is not created when missing.
if (parent.mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = 7;
parent.mostCurrent._activity.setColor(Colors.White);
// The action bar has to exist first: the filter panel takes its top from _acb.getHeight(), and
// CarregaGrid reads the status spinner created in _carregaactionbar.
_carregaactionbar();
break;

case 7:
this.state = 10;
if (parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("-1")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("Todos"));
break;

case 10:
this.state = -1;
// The filter panel has to be built before the grid, because CarregaGrid reads the date fields or
// the seller spinner; WaitFor returns control and resumes this sub at state 11 when CarregaGrid
// completes.
_carregafiltrodata();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 11;
return;

case 11:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Nothing is saved on pause; the shared _vcodigopedido and _vnomecliente are static and keep their
 * values.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes one order: asks the remote service for the order's history, replaces its local rows
 * with the SQL lines received, reloads the grid and selects the same row index again.
 */
public static void  _atualizastatuspedido() throws Exception{
ResumableSub_AtualizaStatusPedido rsub = new ResumableSub_AtualizaStatusPedido(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_AtualizaStatusPedido extends BA.ResumableSub {
public ResumableSub_AtualizaStatusPedido(consultapedidos parent) {
this.parent = parent;
}
consultapedidos parent;
String _vusuariocodigo = "";
String _vendacesso = "";
String _text = "";
int _vposicaocursor = 0;
String _vpedidolocal = "";
httpjob _j = null;
String _vtmpfile = "";
/**
 * Tells the catch state whether a transaction is open and needs ending.
 */
boolean _vemtransacao = false;
List _vlisttmp = null;
int _i = 0;
int _result = 0;
int stepLines;
int limitLines;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ENDERECO_ACESSO is used as a prefix to which the service method name is appended to build the
// request address.
_vusuariocodigo = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO");
_vendacesso = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO");
_text = "";
_vposicaocursor = 0;
_vpedidolocal = "";
break;

case 1:
this.state = 4;
// An empty _vcodigopedido means no row was tapped since the last reset.
if (_vcodigopedido.equals("")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// MsgboxAsync does not wait; the return ends this run without sending any request.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione algum pedido!"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 4:
// From here on any exception jumps to state 27 through catchState, and state 28 is the common exit
// that hides the progress dialog.
this.state = 28;
this.catchState = 27;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 27;
// The order number shown in the grid is mapped to its pedidoLocal value, which is the value the
// request sends.
_vpedidolocal = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT pedidoLocal FROM historicopedido WHERE pedido = "+_vcodigopedido);
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha=SERVICE_PASSWORD&pedido="+_vpedidolocal;
anywheresoftware.b4a.keywords.Common.LogImpl("722085649","Ped:"+_vpedidolocal,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Atualizando Status do pedido..."),anywheresoftware.b4a.keywords.Common.False);
_j = new httpjob();
_j._initialize(processBA,"",consultapedidos.getObject());
// The request gets a 30000 ms (30 second) timeout.
_j._getrequest().setTimeout((int) (30000));
_j._poststring(_vendacesso+"Android.BuscarHistoricoPedido",_text);
// Control goes back to the message loop; the jobdone event resumes this sub at state 29 with the
// finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 29;
return;

case 29:
this.state = 7;
_j = (httpjob) result[0];
break;

case 7:
this.state = 25;
if (_j._success) { 
this.state = 9;
}else {
this.state = 24;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 22;
// An empty response body skips the rewrite and only releases the job.
if (_j._getstring().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}
break;

case 12: {
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("722085659",_j._getstring(),0);
// The response is a list of SQL statements, one per line, that rebuild the order history.
_vtmpfile = BA.NumberToString(DateTime.getNow())+".txt";
// The body goes to a cache file named after the current time in ticks and is read back with
// File.ReadList, which yields one list item per line.
File.WriteString(File.getDirInternalCache(),_vtmpfile,_j._getstring());
_vlisttmp = new List();
_vlisttmp = File.ReadList(File.getDirInternalCache(),_vtmpfile);
// The cursor position is saved so the same row index can be selected again after the grid reloads.
_vposicaocursor = mostCurrent._vcursorconsulta.getPosition();
mostCurrent._starter._vsql.BeginTransaction();
// From here until commit, a failure must end the transaction without success, which state 27 does
// when this flag is set.
_vemtransacao = true;
List _args = new List();
_args.Initialize();
_args.Add(_vcodigopedido);
// The order's header and item rows are deleted before the replay, so the received statements
// rebuild them; deletes and replay share one transaction.
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM historicopedido WHERE pedido = ?",_args);
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM historicopedidoitem WHERE pedido = ?",_args);
break; }

case 13:
this.state = 16;
this.stepLines = 1;
// A list of N lines runs items 0 to N-1; an empty list gives a limit of -1 and runs no statement.
this.limitLines = (int) (_vlisttmp.getSize()-1);
_i = (int) (0) ;
this.state = 30;
break;

case 30:
this.state = 16;
if ((this.stepLines > 0 && _i <= limitLines) || (this.stepLines < 0 && _i >= limitLines)) this.state = 15;
break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + stepLines));
break;

case 15:
this.state = 31;
// Each line runs as one SQL statement; a failing line throws and leads to the rollback in state
// 27.
mostCurrent._starter._vsql.ExecNonQuery(BA.ObjectToString(_vlisttmp.Get(_i)));
break;

case 16:
this.state = 21;
// The temp file is deleted only after all its lines have run.
if (File.Exists(File.getDirInternalCache(),_vtmpfile)) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
File.Delete(File.getDirInternalCache(),_vtmpfile);
break;

case 21:
this.state = 22;
// Marking the transaction successful before EndTransaction commits it; EndTransaction alone, as in
// state 27, rolls it back.
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
_vemtransacao = false;
// The grid reload shows the replayed status; this sub resumes at state 32 once CarregaGrid
// returns.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 32;
return;

case 32:
this.state = 22;
_result = (Integer) result[0];
// Passing column 1 and the saved index to the cell-click handler moves the cursor and sets
// _vcodigopedido again without opening the legend, which column 0 would do. The row is chosen by
// index, not by order number.
_tablepedidos_cellclick((int) (1),_vposicaocursor);
break;

case 22:
this.state = 25;
_j._release();
break;

case 24:
this.state = 25;
// A failed request is only logged with the job's error message; no message box is shown.
anywheresoftware.b4a.keywords.Common.LogImpl("722085679","Exportando dados: "+_j._errormessage,0);
_j._release();
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
// Catch path: ends an open transaction without marking it successful, so the deletes and replayed
// lines are rolled back, then removes the temp file, releases the job and asks the user to try
// again.
if (_vemtransacao) {
mostCurrent._starter._vsql.EndTransaction();
_vemtransacao = false;
}
if (!_vtmpfile.equals("") && File.Exists(File.getDirInternalCache(),_vtmpfile)) {
File.Delete(File.getDirInternalCache(),_vtmpfile);
}
if (_j != null) {
_j._release();
}
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao executar a consulta, tente novamente."),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 28:
this.state = -1;
this.catchState = 0;
// Reached on every exit from the request path, so the progress dialog shown before the request is
// always hidden.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

            }
      } catch (Exception e) {
        // With catchState 0 the exception goes to the caller; otherwise execution moves to the
        // catch state and the exception is stored with setLastException.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
      }
    }
    }
}
public static void  _complete(int _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("-1"))) { 
mostCurrent._vspstatus.setSelectedIndex(mostCurrent._vspstatus.IndexOf("Todos"));
 };
return "";
}
public static String  _carregaactionbar() throws Exception{
int _i = 0;
// Only statuses with an id above 0 are loaded; each row becomes one spinner entry below.
mostCurrent._vcursorstatus = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM statusPedido where idStatusPedido > 0"));
// Icons are loaded from assets and scaled to 48dip (home, search) or 36dip (refresh), keeping
// their aspect ratio.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"Home_48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"Consulta_48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._atualizaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"update-48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.True).getObject()));
// The event prefix ACB sends action clicks to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Histórico de Pedidos"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_atualiza,(android.graphics.drawable.Drawable)(mostCurrent._atualizaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setBackground((mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb)).getObject());
mostCurrent._vspstatus.Initialize(mostCurrent.activityBA,"vSpStatus");
mostCurrent._vspstatus.Add("Todos");
{
final int step25 = 1;
final int limit25 = (int) (mostCurrent._vcursorstatus.getRowCount()-1);
_i = (int) (0) ;
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25)) ) {
mostCurrent._vcursorstatus.setPosition(_i);
mostCurrent._vspstatus.Add(mostCurrent._vcursorstatus.GetString2((int) (0))+"-"+mostCurrent._vcursorstatus.GetString2((int) (1)));
 }
};
mostCurrent._vspstatus.setTextColor(Colors.White);
mostCurrent._vspstatus.setDropdownTextColor(Colors.Black);
mostCurrent._vspstatus.setSelectedIndex((int) (0));
// The action bar spans the full width and is 60dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The spinner sits on top of the action bar, 50dip from the left and half the screen wide;
// BringToFront keeps it above the bar added just before.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspstatus.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vspstatus.BringToFront();
return "";
}
/**
 * Builds the 50dip filter panel below the action bar: for user types 2 and 6, two calendar buttons
 * with their date fields and an erase button; for every other type, a seller spinner.
 */
public static String  _carregafiltrodata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcur = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtlimpadata = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _vbtdata = null;
anywheresoftware.b4a.objects.B4XViewWrapper _vbtdatabase = null;
anywheresoftware.b4a.objects.LabelWrapper _vbtdatafim = null;
anywheresoftware.b4a.objects.B4XViewWrapper _vbtdatafimbase = null;
int _i = 0;
_vcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vbtlimpadata = new anywheresoftware.b4a.objects.ImageViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(mostCurrent._starter._dcolor);
_vbtdata = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name vBtData sends clicks to _vbtdata_click; vBtDataFim and vBtLimpaData below work
// the same way.
_vbtdata.Initialize(mostCurrent.activityBA,"vBtData");
_vbtdata.setTypeface(TypefaceWrapper.getFONTAWESOME());
// Calendar glyph of FontAwesome
_vbtdata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61555))));
_vbtdata.setTextColor(Colors.White);
_vbtdata.setTextSize((float) (20));
_vbtdata.setGravity(Gravity.CENTER);
_vbtdatabase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_vbtdata.getObject()));
// A 50dip corner radius on a 40dip square view draws a round button.
_vbtdatabase.SetColorAndBorder(mostCurrent._starter._dcolor,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_vbtdatafim = new anywheresoftware.b4a.objects.LabelWrapper();
_vbtdatafim.Initialize(mostCurrent.activityBA,"vBtDataFim");
_vbtdatafim.setTypeface(TypefaceWrapper.getFONTAWESOME());
_vbtdatafim.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61555))));
_vbtdatafim.setTextColor(Colors.White);
_vbtdatafim.setTextSize((float) (20));
_vbtdatafim.setGravity(Gravity.CENTER);
_vbtdatafimbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_vbtdatafim.getObject()));
_vbtdatafimbase.SetColorAndBorder(mostCurrent._starter._dcolor,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_vbtlimpadata.Initialize(mostCurrent.activityBA,"vBtLimpaData");
_vbtlimpadata.setGravity(Gravity.CENTER);
_vbtlimpadata.setColor(Colors.Gray);
_vbtlimpadata.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"erase_32.png").getObject());
// With an empty event name the date fields raise no events; their text comes from the calendar
// dialogs or from typing.
mostCurrent._vdatafiltro.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._vdatafiltro,"",(int) (18),"E","X",Colors.White,Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatafiltro.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vdatafiltro.setGravity(Gravity.CENTER);
mostCurrent._vdatafiltro.setHint("Inicio");
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._vdatafiltro.getObject()),mostCurrent._starter._dcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._vdatafiltrofim.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._vdatafiltrofim,"",(int) (18),"E","X",Colors.White,Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatafiltrofim.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vdatafiltrofim.setGravity(Gravity.CENTER);
mostCurrent._vdatafiltrofim.setHint("Fim");
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._vdatafiltrofim.getObject()),mostCurrent._starter._dcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The panel starts right under the action bar, full width and 50dip tall; CarregaGrid places the
// table 52dip below the action bar, just under this panel.
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panel.setColor(Colors.White);
// User types 2 and 6 filter by date; the others pick a seller.
if (mostCurrent._starter._vtipousuario==2 || mostCurrent._starter._vtipousuario==6) { 
// Layout: start button at 10dip, start field at 60dip, end button at 46% of the width, end field
// at 60%, and the erase button 50dip from the right edge.
_panel.AddView((android.view.View)(_vbtdata.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_vbtdatafim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(mostCurrent._vdatafiltro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(mostCurrent._vdatafiltrofim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_vbtlimpadata.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }else {
mostCurrent._vspvendedor.Initialize(mostCurrent.activityBA,"vSpVendedor");
// One distinct id-nome string per seller, sorted by name; the selected string is later passed to
// _getid when the grid query is built.
_vcur.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT DISTINCT id ||'-'|| nome FROM vendedor ORDER BY nome"));
{
final int step35 = 1;
final int limit35 = (int) (_vcur.getRowCount()-1);
_i = (int) (0) ;
for (;(step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35) ;_i = ((int)(0 + _i + step35)) ) {
_vcur.setPosition(_i);
mostCurrent._vspvendedor.Add(_vcur.GetString2((int) (0)));
 }
};
mostCurrent._vspvendedor.setSelectedIndex((int) (0));
_vcur.Close();
_panel.setColor(Colors.White);
_panel.AddView((android.view.View)(mostCurrent._vspvendedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
return "";
}
/**
 * Returns a ResumableSubWrapper so callers can WaitFor its complete event; it completes with the
 * value 0.
 */
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(consultapedidos parent) {
this.parent = parent;
}
consultapedidos parent;
int _vqtpedidos = 0;
double _vvalortotal = 0;
String _datafilter = "";
long _vlong = 0L;
String[] _h = null;
String[] _a = null;
int[] _t = null;
int _i = 0;
String[] _row = null;
int _c = 0;
String[] _vstroper = null;
int stepColumns;
int limitColumns;
int stepRows;
int limitRows;
int stepCells;
int limitCells;
int stepBlankCells;
int limitBlankCells;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_vqtpedidos = (int) (0);
_vvalortotal = 0;
break;

case 1:
this.state = 4;
// Every load removes the previous table and builds a new one, so the column count and widths
// follow the current query.
if (parent.mostCurrent._tablepedidos._isinitialized) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.mostCurrent._tablepedidos._remove();
break;

case 4:
this.state = 31;
// User types 2 and 6 filter by emission date; every other type filters by the selected seller.
if (parent.mostCurrent._starter._vtipousuario==2 || parent.mostCurrent._starter._vtipousuario==6) { 
this.state = 6;
}else {
this.state = 30;
}
break;

case 6:
this.state = 7;
_datafilter = "";
break;

// Date cases: start only matches that day; start and end matches from start to end, both
// inclusive; end only matches that day; both empty matches orders newer than 30 days ago.
case 7:
this.state = 16;
if (parent.mostCurrent._vdatafiltro.getText().length()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The field is parsed as dd/MM/yyyy, then the process-wide format is switched to yyyy-MM-dd so
// DateTime.Date writes the year-month-day form that strftime reads.
DateTime.setDateFormat("dd/MM/yyyy");
_vlong = DateTime.DateParse(parent.mostCurrent._vdatafiltro.getText());
DateTime.setDateFormat("yyyy-MM-dd");
break;

case 10:
this.state = 15;
if (parent.mostCurrent._vdatafiltrofim.getText().length()==0) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_datafilter = " and strftime('%Y %m %d', `Data Emissão`) = strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
break;

case 14:
this.state = 15;
_datafilter = " and strftime('%Y %m %d', `Data Emissão`) >= strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 25;
if (parent.mostCurrent._vdatafiltrofim.getText().length()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
DateTime.setDateFormat("dd/MM/yyyy");
_vlong = DateTime.DateParse(parent.mostCurrent._vdatafiltrofim.getText());
DateTime.setDateFormat("yyyy-MM-dd");
break;

case 19:
this.state = 24;
if (parent.mostCurrent._vdatafiltro.getText().length()==0) { 
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
this.state = 24;
_datafilter = " and strftime('%Y %m %d', `Data Emissão`) = strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
break;

case 23:
this.state = 24;
// When both dates are set, the upper bound is appended to the lower bound built in state 14.
_datafilter = _datafilter+" and strftime('%Y %m %d', `Data Emissão`) <= strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 28;
if (parent.mostCurrent._vdatafiltro.getText().length()==0 && parent.mostCurrent._vdatafiltrofim.getText().length()==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
DateTime.setDateFormat("yyyy-MM-dd");
// SQLite evaluates 'now' in UTC, so the 30-day window is measured from the current UTC time.
_datafilter = "and `Data Emissão` > (SELECT DATETIME('now', '-30 day'))";
break;

case 28:
this.state = 31;
break;

case 30:
this.state = 31;
// The seller condition is built from what _getid returns for the selected spinner text.
_datafilter = "and vendedor = '"+parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._vspvendedor.getSelectedItem())+"'";
break;

case 31:
this.state = 32;
// The dialog stays up until the totals row is added. Query columns by index: 0 ST, 1 Ped/Data, 2
// Cliente, 3 Cidade/Estado, 4 Data Emissão, 5 totalPedido, 6 nrpedido, 7 descricao, 8 Observação;
// the loops and click handlers rely on these indexes and names.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._vcursorconsulta = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT P.statusPedido as 'ST' , 'Nº: ' || pedido || '\\n' 'Ped/Data', IFNULL(P.cliente || '-' || razao_social, P.cliente) || '\\n' || IFNULL(cidade,' ') ||'/'|| IFNULL(estado,' ') as 'Cliente', IFNULL(cidade,' ') ||'/'|| IFNULL(estado,' ') as 'Cidade/Estado',  dataPedido as 'Data Emissão', totalPedido, P.pedido as 'nrpedido', O.descricao, P.observacao 'Observação'  FROM historicopedido P LEFT JOIN CLIENTE C ON P.cliente = C.idCliente  LEFT JOIN operacaovenda O ON O.idOperacaoVenda = P.operacaoVenda  LEFT JOIN statuspedido S ON S.idStatusPedido = P.statusPedido  WHERE 1=1 "+_datafilter+utils._se(mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL").equals("S"),""," AND P.cliente='"+parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"' ")+utils._se(mostCurrent.activityBA,(parent.mostCurrent._vspstatus.getSelectedItem().equals("Todos")),""," AND P.statusPedido='"+parent.mostCurrent._vspstatus.getSelectedItem().substring((int) (0),(int)(Double.parseDouble(utils._se(mostCurrent.activityBA,(parent.mostCurrent._vspstatus.getSelectedItem().equals("Todos")),BA.NumberToString(parent.mostCurrent._vspstatus.getSelectedItem().length()-1),BA.NumberToString(parent.mostCurrent._vspstatus.getSelectedItem().indexOf("-"))))))+"'")+" GROUP BY P.pedido ORDER BY dataPedido DESC, pedido ASC"));
parent.mostCurrent._tablepedidos._initialize(mostCurrent.activityBA,consultapedidos.getObject(),"TablePedidos",parent.mostCurrent._vcursorconsulta.getColumnCount());
// Top is 52dip plus the action bar height; height is the full screen height less 64dip and the
// action bar, so with a 60dip bar on a 640dip screen the table is 516dip tall.
parent.mostCurrent._tablepedidos._addtoactivity(parent.mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))+parent.mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60+4))-parent.mostCurrent._acb.getHeight());
parent.mostCurrent._tablepedidos._visible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tablepedidos._mostrastatus = (int) (3);
break;

case 32:
this.state = 37;
// Rows are 70dip tall when the starter's device type is T, otherwise 60dip.
if ((parent.mostCurrent._starter._vtipoaparelho).equals("T")) { 
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
parent.mostCurrent._tablepedidos._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
break;

case 36:
this.state = 37;
parent.mostCurrent._tablepedidos._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
break;

case 37:
this.state = 38;
// Per column: _h holds the header texts, _a the alignment codes passed with them, _t the widths
// applied after all rows are added.
_h = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
java.util.Arrays.fill(_h,"");
_a = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
java.util.Arrays.fill(_a,"");
_t = new int[parent.mostCurrent._vcursorconsulta.getColumnCount()];
break;

case 38:
this.state = 41;
this.stepColumns = 1;
this.limitColumns = (int) (parent.mostCurrent._vcursorconsulta.getColumnCount()-1);
_i = (int) (0) ;
this.state = 70;
break;

case 70:
this.state = 41;
if ((this.stepColumns > 0 && _i <= limitColumns) || (this.stepColumns < 0 && _i >= limitColumns)) this.state = 40;
break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + stepColumns));
break;

case 40:
this.state = 71;
_h[_i] = parent.mostCurrent._vcursorconsulta.GetColumnName(_i);
_a[_i] = "C";
// DipToCurrent(0)/2 is 0, so every column starts with zero width; only columns 0, 1, 2 and 8 are
// given a width below.
_t[_i] = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))/(double)2);
break;

case 41:
this.state = 42;
// ST, Ped/Data and Cliente take 8%, 27% and 65% minus 1dip, together the screen width less 1dip;
// columns 3 to 7 keep width 0 even though their values are still filled in.
_t[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA);
_a[(int) (0)] = "C";
_t[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA);
_a[(int) (1)] = "E";
_t[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_a[(int) (2)] = "E";
// Observação, column 8, gets 98% of the width minus 1dip on its own.
_t[(int) (8)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_a[(int) (8)] = "E";
parent.mostCurrent._tablepedidos._setheader(_h,_a);
break;

case 42:
this.state = 65;
this.stepRows = 1;
// An empty result gives a limit of -1, so no order rows are added and only the totals row appears.
this.limitRows = (int) (parent.mostCurrent._vcursorconsulta.getRowCount()-1);
_i = (int) (0) ;
this.state = 72;
break;

case 72:
this.state = 65;
if ((this.stepRows > 0 && _i <= limitRows) || (this.stepRows < 0 && _i >= limitRows)) this.state = 44;
break;

case 73:
this.state = 72;
_i = ((int)(0 + _i + stepRows));
break;

case 44:
this.state = 45;
parent.mostCurrent._vcursorconsulta.setPosition(_i);
_row = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
java.util.Arrays.fill(_row,"");
break;

case 45:
this.state = 64;
this.stepCells = 1;
this.limitCells = (int) (parent.mostCurrent._vcursorconsulta.getColumnCount()-1);
_c = (int) (0) ;
this.state = 74;
break;

case 74:
this.state = 64;
if ((this.stepCells > 0 && _c <= limitCells) || (this.stepCells < 0 && _c >= limitCells)) this.state = 47;
break;

case 75:
this.state = 74;
_c = ((int)(0 + _c + stepCells));
break;

case 47:
this.state = 48;
// Sleep(0) returns control to the message loop before every cell, so other events can run during a
// load: with 9 columns, 100 orders yield 900 times. During these yields the process-wide date
// format may still be yyyy-MM-dd, and it is set back only at the end.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 76;
return;

case 76:
this.state = 48;
break;

case 48:
this.state = 63;
// Columns 0, 1 and 2 are built for display; every other column copies the raw value.
switch (BA.switchObjectToInt(_c,(Object)(0),(Object)(1),(Object)(2))) {
case 0:
this.state = 50;
break;
case 1:
this.state = 52;
break;
case 2:
this.state = 60;
break;
default:
this.state = 62;
break;
}
break;

case 50:
this.state = 63;
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString("ST");
break;

case 52:
this.state = 53;
// Only the first space-separated word of descricao (column 7) is shown after Op:, and a null
// description leaves out that line.
_vstroper = new String[(int) (0)];
java.util.Arrays.fill(_vstroper,"");
break;

case 53:
this.state = 58;
if (parent.mostCurrent._vcursorconsulta.GetString2((int) (7))!= null) { 
this.state = 55;
}else {
this.state = 57;
}
break;

case 55:
this.state = 58;
_vstroper = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",parent.mostCurrent._vcursorconsulta.GetString2((int) (7)));
// Cell text is the Ped/Data value, then D: with column 4 turned from yyyy-MM-dd into dd/MM/yy,
// then a new line and the Op: word.
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c)+"D: "+parent.mostCurrent._utils._convertdate(mostCurrent.activityBA,parent.mostCurrent._vcursorconsulta.GetString2((int) (4)),"yyyy-MM-dd","dd/MM/yy")+"\nOp: "+_vstroper[(int) (0)];
break;

case 57:
this.state = 58;
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c)+"D: "+parent.mostCurrent._utils._convertdate(mostCurrent.activityBA,parent.mostCurrent._vcursorconsulta.GetString2((int) (4)),"yyyy-MM-dd","dd/MM/yy");
break;

case 58:
this.state = 63;
break;

// Column 2 shows the client text plus the order total. For 1234.5, NumberFormat2 with grouping
// gives 1,234.50; '.' to 'p' gives 1,234p50, ',' to '.' gives 1.234p50, and 'p' to ',' gives
// 1.234,50. The placeholder keeps the two swaps from undoing each other.
case 60:
this.state = 63;
// Brazilian number format: "." for thousands and "," for decimals
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c)+"\nR$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._vcursorconsulta.GetString("totalPedido")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
break;

case 62:
this.state = 63;
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c);
break;

case 63:
this.state = 75;
break;

case 64:
this.state = 73;
// The count and sum use every loaded row, so the totals match the rows shown.
_vqtpedidos = (int) (_vqtpedidos+1);
_vvalortotal = _vvalortotal+(parent.mostCurrent._vcursorconsulta.GetDouble("totalPedido"));
// Rows are added in cursor order, so table row i and cursor row i always refer to the same order.
parent.mostCurrent._tablepedidos._addrow(_row);
break;

case 65:
this.state = 66;
// A blank row as wide as the query is built to carry the totals.
_row = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
java.util.Arrays.fill(_row,"");
break;

case 66:
this.state = 69;
this.stepBlankCells = 1;
this.limitBlankCells = (int) (parent.mostCurrent._vcursorconsulta.getColumnCount()-1);
_c = (int) (0) ;
this.state = 77;
break;

case 77:
this.state = 69;
if ((this.stepBlankCells > 0 && _c <= limitBlankCells) || (this.stepBlankCells < 0 && _c >= limitBlankCells)) this.state = 68;
break;

case 78:
this.state = 77;
_c = ((int)(0 + _c + stepBlankCells));
break;

case 68:
this.state = 78;
_row[_c] = "";
break;

case 69:
this.state = -1;
// Totals row
_row[(int) (1)] = "Nº Pedidos: "+BA.NumberToString(_vqtpedidos);
// The total uses NumberFormat2 without grouping and without the separator swap, so 1234.5 shows as
// 1234.50.
_row[(int) (2)] = "Valor Total: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vvalortotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// The totals row lands at index getRowCount(), which the cell click handlers ignore through their
// row >= getRowCount() check.
parent.mostCurrent._tablepedidos._addrow(_row);
parent.mostCurrent._tablepedidos._setcolumnswidths(_t);
parent.mostCurrent._tablepedidos._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Restores dd/MM/yyyy for the whole process, the pattern the date fields are parsed with.
DateTime.setDateFormat("dd/MM/yyyy");
// Completes the sub with 0, resuming every WaitFor waiting on it.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,0);
return;

            }
        }
    }
}
/**
 * Builds a new label with the given colors, typeface, text and gravity; the text size is
 * _tamanholetra times the starter's _vfontsize, so 20 with a factor of 1.2 gives 24.
 */
public static LabelWrapper  _crialegenda(LabelWrapper _legenda,int _cor,int _letra,int _tamanholetra,TypefaceWrapper _fonte,String _text,int _align) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(_cor);
_lbl.setTextColor(_letra);
_lbl.setTypeface((android.graphics.Typeface)(_fonte.getObject()));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (_tamanholetra*(double) mostCurrent._starter._vfontsize));
_lbl.setGravity(_align);
return _lbl;
}
/**
 * Creates empty wrappers for each view and cursor; _carregaactionbar, _carregafiltrodata and
 * CarregaGrid initialize them later. It runs on every activity creation through the globals event.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._consultaicon = new BitmapDrawable();
mostCurrent._atualizaicon = new BitmapDrawable();
mostCurrent._vcursorconsulta = new SQL.CursorWrapper();
mostCurrent._vcursorstatus = new SQL.CursorWrapper();
mostCurrent._vspstatus = new SpinnerWrapper();
mostCurrent._tablepedidos = new table();
mostCurrent._vdatafiltro = new EditTextWrapper();
mostCurrent._vdatafiltrofim = new EditTextWrapper();
mostCurrent._vspvendedor = new SpinnerWrapper();
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Resets the selected order and allocates the two-slot client array filled with empty strings.
 */
public static String  _process_globals() throws Exception{
_vcodigopedido = "";
_vnomecliente = new String[(int) (2)];
java.util.Arrays.fill(_vnomecliente,"");
return "";
}
/**
 * Rows at or past the cursor's row count, such as the totals row, are ignored; any other tap moves
 * the cursor and selects the order.
 */
public static String  _tablepedidos_cellclick(int _column,int _row) throws Exception{
if (_row>=mostCurrent._vcursorconsulta.getRowCount()) { 
return "";
 };
mostCurrent._vcursorconsulta.setPosition(_row);
_vcodigopedido = mostCurrent._vcursorconsulta.GetString("nrpedido");
// A tap on the status column also opens the legend dialog.
if (_column==0) { 
_verlegenda_click();
 };
return "";
}
/**
 * Same row check as a tap; a long press also fills _vnomecliente and opens consultapedidositem for
 * that order.
 */
public static String  _tablepedidos_celllongclick(int _column,int _row) throws Exception{
if (_row>=mostCurrent._vcursorconsulta.getRowCount()) { 
return "";
 };
mostCurrent._vcursorconsulta.setPosition(_row);
_vcodigopedido = mostCurrent._vcursorconsulta.GetString("nrpedido");
// Same split as the search action: client text before the literal backslash-n pair, then
// city/state from column 3.
_vnomecliente[(int) (0)] = mostCurrent._vcursorconsulta.GetString2((int) (2)).substring((int) (0),mostCurrent._vcursorconsulta.GetString2((int) (2)).indexOf("\\n"));
_vnomecliente[(int) (1)] = mostCurrent._vcursorconsulta.GetString2((int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidositem.getObject()));
return "";
}
/**
 * Opens a calendar dialog starting at the current date and, on a positive answer, sets the start
 * date and reloads the grid.
 */
public static void  _vbtdata_click() throws Exception{
ResumableSub_vBtData_Click rsub = new ResumableSub_vBtData_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtData_Click extends BA.ResumableSub {
public ResumableSub_vBtData_Click(consultapedidos parent) {
this.parent = parent;
}
consultapedidos parent;
datedialogs _d = null;
long _i = 0L;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_d = new datedialogs();
_i = 0L;
_d._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity,DateTime.getNow());
_i = _d._show("Calendario");
break;

case 1:
this.state = 4;
// Only the POSITIVE response applies the picked date; any other answer leaves the field and grid
// as they are.
if (_i==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Written as day/month/year without zero padding (day 5, month 3 gives 5/3/ and the year); the end
// date is kept, so the grid uses both dates when both are set.
parent.mostCurrent._vdatafiltro.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetDayOfMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetYear(_d._dateselected))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 5;
return;

case 5:
this.state = 4;
_result = (Integer) result[0];
// Hides the dialog shown in this handler after CarregaGrid has already hidden its own.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Same steps as the start-date picker, but the picked date goes into the end-date field.
 */
public static void  _vbtdatafim_click() throws Exception{
ResumableSub_vBtDataFim_Click rsub = new ResumableSub_vBtDataFim_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtDataFim_Click extends BA.ResumableSub {
public ResumableSub_vBtDataFim_Click(consultapedidos parent) {
this.parent = parent;
}
consultapedidos parent;
datedialogs _d = null;
long _i = 0L;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_d = new datedialogs();
_i = 0L;
_d._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity,DateTime.getNow());
_i = _d._show("Calendario");
break;

case 1:
this.state = 4;
if (_i==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The end date uses the same unpadded day/month/year text, parsed as dd/MM/yyyy by CarregaGrid.
parent.mostCurrent._vdatafiltrofim.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetDayOfMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetYear(_d._dateselected))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 5;
return;

case 5:
this.state = 4;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Clears both date fields and reloads, so CarregaGrid falls back to orders from the last 30 days.
 */
public static void  _vbtlimpadata_click() throws Exception{
ResumableSub_vBtLimpaData_Click rsub = new ResumableSub_vBtLimpaData_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtLimpaData_Click extends BA.ResumableSub {
public ResumableSub_vBtLimpaData_Click(consultapedidos parent) {
this.parent = parent;
}
consultapedidos parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Both fields must be empty for the 30-day fallback; clearing only one would keep a single-day
// filter.
parent.mostCurrent._vdatafiltro.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._vdatafiltrofim.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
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
 * Builds a legend of eight statuses, each a 30dip FontAwesome icon in its own color at x = 2dip
 * and a name at x = 45dip. Rows are 40dip apart, icons at 7 + 40k dip and names at 40k dip, so the
 * eighth pair sits at 287 and 280dip.
 */
public static String  _verlegenda_click() throws Exception{
TypefaceWrapper _ico = null;
TypefaceWrapper _tfe = null;
PanelWrapper _panel = null;
// The FontAwesome font is loaded from assets again on every call.
_ico = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(Colors.White);
_tfe = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
// Each status: a FontAwesome icon on the left and its name on the right
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.RGB(0,0,139),30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61476)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(7),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"APROVADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,0xFF110C5B,30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61475)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(47),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"BLOQUEADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,0xFF110C5B,30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61465)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(87),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"INTEGRADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(80),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,0xFFB31B1B,30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61797)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(127),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"NEGADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(120),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.RGB(255,215,0),30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(62097)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(167),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"PENDENTE",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(160),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.RGB(0,151,167),30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61649)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(207),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"FATURADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(200),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.RGB(211,47,47),30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61654)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(247),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"CANCELADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(240),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.RGB(255,140,0),30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61637)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(287),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"DIGITADO",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(280),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,0xFF8B0000,30,_ico,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(61636)),Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(327),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_panel.AddView((View)(_crialegenda(new LabelWrapper(),Colors.White,Colors.Black,20,_tfe,"FATURADO PARCIAL",Gravity.LEFT+Gravity.CENTER_VERTICAL).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
InputDialog.CustomDialog _dialog = new InputDialog.CustomDialog();
// The panel is 500dip tall, which holds the eight rows that end at 360dip; it is 20dip narrower
// than the screen.
_dialog.AddView(_panel.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(20),anywheresoftware.b4a.keywords.Common.DipToCurrent(500));
_dialog.Show("Legenda","","","",mostCurrent.activityBA,(Bitmap) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public static void  _vspstatus_itemclick(int _position,Object _value) throws Exception{
ResumableSub_vSpStatus_ItemClick rsub = new ResumableSub_vSpStatus_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_vSpStatus_ItemClick extends BA.ResumableSub {
public ResumableSub_vSpStatus_ItemClick(consultapedidos parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
consultapedidos parent;
int _position;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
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
 * A new seller selection clears and reloads the grid, which filters by the seller now selected.
 */
public static void  _vspvendedor_itemclick(int _position,Object _value) throws Exception{
ResumableSub_vSpVendedor_ItemClick rsub = new ResumableSub_vSpVendedor_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_vSpVendedor_ItemClick extends BA.ResumableSub {
public ResumableSub_vSpVendedor_ItemClick(consultapedidos parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
consultapedidos parent;
int _position;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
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
}
