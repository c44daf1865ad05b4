/*
 * Runs the screen where a field promoter records a visit to the current client, with one
 * expandable card per supplier. The activity lifecycle methods drive a BA runtime that raises the
 * lowercase event subs below, in this order: globals, activity_create, then activity_resume.
 * activity_create checks in at once and builds one card per supplier sold to the client in the
 * last six months. Cards carry views tagged with a prefix and the card index, which _valida_lista
 * and the save routine use to find photos, type and notes. The Salvar tab checks out, validates
 * every card and writes the visit, its items and any stock-break rows to SQLite before the screen
 * closes.
 */
package pridetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static subs below reach the live screen only through mostCurrent, and the process-wide runtime
 * through processBA, so most fields are reached as mostCurrent._name from static code.
 */
public class digitacaopromotor extends android.app.Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set, so it is null
	 * while the screen is paused and static subs that use it then would fail.
	 */
	public static digitacaopromotor mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and reused by every later instance of this
	 * activity.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it so
     * only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the runtime
     * marked as running.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists, looked up on the first key event so later events skip the
     * lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Per-card records keyed by the card index, the same number that ends each card's view tags.
     */
    public Map _vlistdigitados = null;
    public Object _ion = null;
    /**
     * File name in the shared provider folder that the camera writes its full-size photo to; it is
     * deleted before each capture.
     */
    public static String _tempimagefile = "";
    /**
     * The scrolling list of supplier cards; its panel order matches the card indexes used in view
     * tags.
     */
    public customlistview _clvlistagem = null;
    public B4XViewWrapper _lbltitle = null;
    public B4XViewWrapper _pnltitle = null;
    public B4XViewWrapper _pnlexpanded = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Expand and collapse helper bound to _clvlistagem in activity_create.
     */
    public clvexpandable _expandable = null;
    /**
     * Two columns per row: the "id-nome" title and the supplier id on its own.
     */
    public SQL.CursorWrapper _vcursorfornecedor = null;
    /**
     * One column per row, the "id-descricao" text used as a spinner entry.
     */
    public SQL.CursorWrapper _vcursoroperacao = null;
    /**
     * These view fields point at the views of the card loaded last, because loading the item
     * layout rebinds them.
     */
    public LabelWrapper _labelchecked = null;
    public ImageViewWrapper _imageview1 = null;
    public B4XViewWrapper _foto1 = null;
    public B4XViewWrapper _foto2 = null;
    public B4XViewWrapper _foto3 = null;
    public SpinnerWrapper _spinneratividade = null;
    public astabmenu _astabmenu_horizontal = null;
    /**
     * Static, so they outlive a single instance, but _globals resets them each time the activity
     * is created.
     */
    public static boolean _fezcheckin = false;
    public static boolean _fezcheckout = false;
    /**
     * Times in DateTime ticks taken from DateTime.getNow; zero means the step has not happened.
     */
    public static long _datahoracheckin = 0L;
    public static long _datahoracheckout = 0L;
    /**
     * Coordinates copied from the starter service at the moment of check-in or check-out.
     */
    public static String _vlatitudein = "";
    public static String _vlongitudein = "";
    public static String _vlatitudeout = "";
    public static String _vlongitudeout = "";
    /**
     * Supplier id as text mapped to its "id-nome" title, used to name the extra "(Outros)" cards.
     */
    public Map _vmapfornecedor = null;
    public EditTextWrapper _edittextobservacao = null;
    /**
     * Stock-break entries read by the save routine; this class only initializes the list and reads
     * _ruptura records from it.
     */
    public static List _vlistestoque = null;
    public encoding _encoding = null;
    public esc_pos _esc_pos = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public digitacaopedido _digitacaopedido = null;
    public consulta_fila_impressao _consulta_fila_impressao = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale; later
		// ones only retire the old instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.digitacaopromotor");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopromotor).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to the old activity context until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true the layout poll starts here after 5 ms; otherwise
        // it is left to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its size and runs
	 * afterFirstLayout exactly once per creation.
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
			// Pins the measured size into the layout params so later layout passes keep the size
			// the subs were built against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and raises globals, activity_create and activity_resume in that
	 * order; it does nothing if another instance became current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.digitacaopromotor");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view id numbering so views created by this layout load start from a fresh
        // sequence.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.digitacaopromotor", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and _activity_create run, because
        // activity_create initializes _vlistestoque.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaopromotor) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later creations pass false to activity_create.
		isFirst = false;
		// activity_create can start another activity and change mostCurrent, so resume is only
		// raised for the instance still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopromotor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt, which picks up menu items
				// added during activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
public static Class<?> getObject() {
		return digitacaopromotor.class;
	}
	/**
	 * Sends a menu click to the sub named after the item's event name plus "_click", passing the
	 * item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener{
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above a back press is posted and handled later, and returning true
			// here stops the platform from closing the screen at once.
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
	private class HandleKeyDelayed implements Runnable{
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; a false result for back
		 * closes the screen, and any other key falls through.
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
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No activity object exists yet if the pause arrives before the first layout finished.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are closed so they do not outlive the paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopromotor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopromotor) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same instance is still
     * current when the message runs.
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
            BA.LogInfo("** Activity (digitacaopromotor) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to reset this screen's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Raises activity_permissionresult once per permission; a grant value of 0 means granted
        // and anything else is passed as false.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }
public void addMenuItem(B4AMenuItem item) {
	// Menu items collect in a list until onCreateOptionsMenu turns them into platform items.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Reflection is used so the code runs on API levels without ActionBar; a failure is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items leaves the menu hidden.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the runtime locale because sub lookups use lowercase
			// names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a sub for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	
	 /**
	  * Process globals live in the main module, found by reflection from the package name; any
	  * failure stops the screen with a RuntimeException.
	  */
	 public static void initializeProcessGlobals() {
		 try {
			    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	    }
/**
 * Builds the screen: layout, title, tabs, automatic check-in, then one expandable card and one
 * record per supplier returned by the query.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
B4XViewWrapper _itempanel = null;
_digitacaopromotor _vdig = null;
// Loading the layout binds _clvlistagem, _astabmenu_horizontal and the other view fields by name,
// so it must come first.
mostCurrent._activity.LoadLayout("DigitacaoPromotorListagemLayout", mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Registrar visita"));
mostCurrent._expandable._initialize(mostCurrent.activityBA, mostCurrent._clvlistagem);
// Marks the screen as loaded; activity_pause and the end of the save routine clear this flag
// again.
utils._set_parametro(mostCurrent.activityBA, "FORM_PROMOTOR_CARREGADO", "S");
mostCurrent._vlistdigitados.Initialize();
mostCurrent._vmapfornecedor.Initialize();
// Empties the stock-break list so entries from an earlier visit are not saved with this one.
_vlistestoque.Initialize();
// The five tabs are added between beginupdate and endupdate; their order fixes the indexes handled
// in _astabmenu_horizontal_tabclick.
mostCurrent._astabmenu_horizontal._beginupdate();
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255, 11, 67, 81), "Checkin", mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61476)), false, 30.0F, -1), "");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255, 11, 67, 81), "Checkout", mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61579)), false, 30.0F, -1), "");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255, 11, 67, 81), "His.Vendas", mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61530)), false, 30.0F, -1), "");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255, 11, 67, 81), "Ruptura", mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61735)), false, 30.0F, -1), "");
mostCurrent._astabmenu_horizontal._addtab(B4XViewWrapper.XUI.Color_ARGB(255, 11, 67, 81), "Salvar", mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr(61639)), false, 30.0F, -1), "");
mostCurrent._astabmenu_horizontal._endupdate();
// Selecting tab 0 here performs the check-in as soon as the screen opens, storing its time and
// coordinates.
_astabmenu_horizontal_tabclick(0);
// The operations cursor must be ready before the loop because _createitem fills each card's
// spinner from it.
mostCurrent._vcursoroperacao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT DISTINCT id ||'-'|| descricao FROM operacao_promotor ORDER BY id"));
// Lists suppliers of products in this client's order history with an order date within the last
// six months, built from the client code stored in the parameters.
mostCurrent._vcursorfornecedor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT DISTINCT f.id ||'-'||f.nome, f.id FROM fornecedor f "
        + "where exists (select 1 from produto p, historicopedidoitem his where p.fornecedor = f.id and his.cliente="
        + utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")
        + " and his.produto=p.idProduto and dataPedido and his.dataPedido > DateTime('now','start of month','-6 month')) "
        + "ORDER BY f.id"));
// With no rows the limit is -1 and no cards are created.
final int limit = mostCurrent._vcursorfornecedor.getRowCount() - 1;
for (_i = 0; _i <= limit; _i++) {
mostCurrent._vcursorfornecedor.setPosition(_i);
// Each card gets the "id-nome" title, a 520 dip starting height and its loop index, which becomes
// the suffix of its view tags.
_itempanel = _createitem(Common.Rnd(-16777216, -1), mostCurrent._vcursorfornecedor.GetString2(0), Common.DipToCurrent(520), _i);
// The spinner field now points at the card just built; index 1 picks the first operation row after
// the "0-" placeholder.
mostCurrent._spinneratividade.setSelectedIndex(1);
mostCurrent._clvlistagem._add(_itempanel, mostCurrent._expandable._createvalue(_itempanel, _i));
// Records use the same index as the card, so key i in _vlistdigitados describes panel i of the
// list.
_vdig = new _digitacaopromotor();
_vdig.Initialize();
_vdig.id = _i;
// Parsed through double so a numeric text such as "12" or "12.0" both yield 12.
_vdig.fornecedor = (int) Double.parseDouble(mostCurrent._vcursorfornecedor.GetString2(1));
_vdig.finalizado = false;
mostCurrent._vlistdigitados.Put(_i, _vdig);
// Keyed by the supplier id text so the "(Outros)" card can look up the title.
mostCurrent._vmapfornecedor.Put(mostCurrent._vcursorfornecedor.GetString2(1), mostCurrent._vcursorfornecedor.GetString2(0));
}
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Only a user close clears the loaded flag; a pause for another screen keeps it set.
if (_userclosed) {
utils._set_parametro(mostCurrent.activityBA, "FORM_PROMOTOR_CARREGADO", "");
}
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Tab 0 checks in and tab 1 checks out, each only once per visit; tab 2 opens order history, tab 3
 * opens the stock-break screen and tab 4 saves.
 */
public static String _astabmenu_horizontal_tabclick(int _index) throws Exception{
if (_index == 0) {
 // A repeat tap after check-in changes nothing, so the first time and position are kept.
 if (!_fezcheckin) {
 mostCurrent._astabmenu_horizontal._settabbackgroundcolor(0, -16751616);
 _datahoracheckin = DateTime.getNow();
 _fezcheckin = true;
 _vlatitudein = starter._vlatitudeatual;
 _vlongitudein = starter._vlongitudeatual;
 }
} else if (_index == 1) {
 // Check-out needs a prior check-in; without one only a toast is shown.
 if (!_fezcheckin) {
 Common.ToastMessageShow(BA.ObjectToCharSequence("Efetue o Check-In."), true);
 return "";
 }
 if (!_fezcheckout) {
 mostCurrent._astabmenu_horizontal._settabbackgroundcolor(1, -16751616);
 _datahoracheckout = DateTime.getNow();
 _fezcheckout = true;
 _vlatitudeout = starter._vlatitudeatual;
 _vlongitudeout = starter._vlongitudeatual;
 }
} else if (_index == 2) {
 // These parameters set the filters the order history screen starts with.
 utils._set_parametro(mostCurrent.activityBA, "HISTORICO_TOTAL", "N");
 utils._set_parametro(mostCurrent.activityBA, "FILTRA_STATUS_PED", "T");
 Common.StartActivity(processBA, consultapedidos.getObject());
} else if (_index == 3) {
 Common.StartActivity(processBA, digitacaoestoqueruptura.getObject());
} else if (_index == 4) {
 // saving always closes the visit with a check-out first
 _astabmenu_horizontal_tabclick(1);
 _grava_visita();
}
return "";
}
/**
 * Cards only open after check-in; each toggle re-runs validation so the done mark stays current.
 */
public static String _clvlistagem_itemclick(int _index, Object _value) throws Exception{
if (!_fezcheckin) {
 Common.ToastMessageShow(BA.ObjectToCharSequence("Fa\u00e7a o check-in para iniciar."), true);
 return "";
}
mostCurrent._expandable._toggleitem(_index);
_valida_lista();
return "";
}
/**
 * Builds one card panel: sizes it to the list width, loads the item layout, fits the height to the
 * first child, then tags every input view with a prefix plus the index so later loops can tell
 * cards apart.
 */
public static B4XViewWrapper _createitem(int _color, String _title, int _height, int _index) throws Exception{
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(processBA, "");
// The width has to be set before loading so the item layout fits the list width.
_p.SetLayoutAnimated(0, 0, 0, mostCurrent._clvlistagem._asview().getWidth(), _height);
_p.LoadLayout("DigitacaoPromotorItemLayout", mostCurrent.activityBA);
// After loading, the panel height follows the layout's first child, not the requested height.
_p.SetLayoutAnimated(0, 0, 0, _p.getWidth(), _p.GetView(0).getHeight());
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
mostCurrent._pnltitle.setColor(_color);
mostCurrent._pnltitle.setColor(Colors.LightGray);
// The title panel's tag carries the "id-nome" text, which the save routine uses for item names and
// codes.
mostCurrent._pnltitle.setTag("FORNEC_" + _title);
mostCurrent._pnltitle.SetColorAndBorder(-1842205, Common.DipToCurrent(1), starter._dcolor, Common.DipToCurrent(5));
mostCurrent._pnlexpanded.setColor(Colors.White);
// The label and the image share the CHECK_ prefix; _valida_lista tells them apart by view type.
mostCurrent._labelchecked.setTag("CHECK_" + BA.NumberToString(_index));
mostCurrent._imageview1.setTag("CHECK_" + BA.NumberToString(_index));
mostCurrent._foto1.setTag("FOTO1_" + BA.NumberToString(_index));
mostCurrent._foto2.setTag("FOTO2_" + BA.NumberToString(_index));
mostCurrent._foto3.setTag("FOTO3_" + BA.NumberToString(_index));
// The placeholder comes first, so any selection starting with "0-" is treated as no type chosen.
mostCurrent._spinneratividade.Clear();
mostCurrent._spinneratividade.Add("0-Selecione o tipo");
mostCurrent._spinneratividade.setTag("ATIVID_" + BA.NumberToString(_index));
// Every card lists all operation rows; the cursor is reused for each card by moving its position.
final int limit = mostCurrent._vcursoroperacao.getRowCount() - 1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._vcursoroperacao.setPosition(_i);
mostCurrent._spinneratividade.Add(mostCurrent._vcursoroperacao.GetString2(0));
}
// Borders are applied through B4XView wrappers around the native spinner and edit text.
B4XViewWrapper _spview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._spinneratividade.getObject());
_spview.SetColorAndBorder(0, Common.DipToCurrent(1), starter._dcolor, Common.DipToCurrent(5));
B4XViewWrapper _edview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._edittextobservacao.getObject());
_edview.SetColorAndBorder(0, Common.DipToCurrent(1), starter._dcolor, Common.DipToCurrent(5));
mostCurrent._edittextobservacao.setTag("OBS_" + BA.NumberToString(_index));
return _p;
}
/**
 * The sender is the tapped photo view; the photo is captured and shown on that same view.
 */
public static String _foto1_click() throws Exception{
B4XViewWrapper _s = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA));
_grava_foto(_s, 1);
return "";
}
public static String _foto2_click() throws Exception{
B4XViewWrapper _s = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA));
_grava_foto(_s, 2);
return "";
}
/**
 * Adds an extra "(Outros)" card for the same supplier as the tapped card, opens it and scrolls to
 * it.
 */
public static void  _foto3_click() throws Exception{
ResumableSub_Foto3_Click rsub = new ResumableSub_Foto3_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Foto3_Click extends BA.ResumableSub {
public ResumableSub_Foto3_Click(digitacaopromotor parent) {
this.parent = parent;
}
digitacaopromotor parent;
B4XViewWrapper _s = null;
_digitacaopromotor _vdig = null;
B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_s = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA));
_vdig = new _digitacaopromotor();
_vdig.Initialize();
// The card index is the number after "FOTO3_"; for example the tag "FOTO3_2" selects record key 2.
_vdig = (_digitacaopromotor) mostCurrent._vlistdigitados.Get((int) Double.parseDouble(BA.ObjectToString(_s.getTag()).replace("FOTO3_", "")));
// Keys run from 0 upward without gaps, so the map size is the next free key: with keys 0 to 2 the
// new card gets 3.
_vdig.id = mostCurrent._vlistdigitados.getSize();
_vdig.Foto1 = Common.Null;
_vdig.Foto2 = Common.Null;
_vdig.observacao = "";
_vdig.tipo = "";
_vdig.finalizado = false;
// The record is stored under the new key with its photos, notes, type and finished flag reset.
mostCurrent._vlistdigitados.Put(_vdig.id, _vdig);
// Collapsing first and waiting 100 ms lets the list settle before the new card is added.
mostCurrent._expandable._collapseall();
Common.Sleep(mostCurrent.activityBA, this, 100);
this.state = 1;
return;
case 1:
this.state = -1;
_p = new B4XViewWrapper();
// The title is looked up by supplier id text and gets " (Outros)"; an unknown id gives just "
// (Outros)".
_p = _createitem(Common.Rnd(-16777216, -1), BA.ObjectToString(mostCurrent._vmapfornecedor.GetDefault("" + BA.NumberToString(_vdig.fornecedor), "")) + " (Outros)", Common.DipToCurrent(520), _vdig.id);
mostCurrent._clvlistagem._add(_p, mostCurrent._expandable._createvalue(_p, _vdig.id));
Common.Sleep(mostCurrent.activityBA, this, 100);
this.state = 2;
return;
case 2:
this.state = -1;
// After another 100 ms the new last card is expanded and the list scrolled fully down.
mostCurrent._expandable._expanditem(mostCurrent._clvlistagem._getsize() - 1);
((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) mostCurrent._clvlistagem._sv.getObject())).FullScroll(false);
break;
default:
break;
            }
        }
    }
}
/**
 * Reads this activity's static processBA through a JavaObject so a native event listener can be
 * tied to it.
 */
public static Object _getba() throws Exception{
JavaObject _jo = new JavaObject();
// the class name comes as "class <name>"; the prefix is cut off
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Creates fresh wrappers for this instance's fields and resets check-in and check-out state, so
 * each creation of the screen starts a new visit.
 */
public static String _globals() throws Exception{
mostCurrent._vlistdigitados = new Map();
mostCurrent._ion = new Object();
_tempimagefile = "tempimage.jpg";
mostCurrent._clvlistagem = new customlistview();
mostCurrent._lbltitle = new B4XViewWrapper();
mostCurrent._pnltitle = new B4XViewWrapper();
mostCurrent._pnlexpanded = new B4XViewWrapper();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._expandable = new clvexpandable();
mostCurrent._vcursorfornecedor = new SQL.CursorWrapper();
mostCurrent._vcursoroperacao = new SQL.CursorWrapper();
mostCurrent._labelchecked = new LabelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._foto1 = new B4XViewWrapper();
mostCurrent._foto2 = new B4XViewWrapper();
mostCurrent._foto3 = new B4XViewWrapper();
mostCurrent._spinneratividade = new SpinnerWrapper();
mostCurrent._astabmenu_horizontal = new astabmenu();
_fezcheckin = false;
_fezcheckout = false;
_datahoracheckin = 0L;
_datahoracheckout = 0L;
_vlatitudein = "";
_vlongitudein = "";
_vlatitudeout = "";
_vlongitudeout = "";
mostCurrent._vmapfornecedor = new Map();
mostCurrent._edittextobservacao = new EditTextWrapper();
return "";
}
/**
 * Takes a photo and, when it succeeds, shows it on the given view.
 */
public static void  _grava_foto(B4XViewWrapper _s, int _foto) throws Exception{
ResumableSub_Grava_Foto rsub = new ResumableSub_Grava_Foto(null, _s, _foto);
rsub.resume(processBA, null);
}
/**
 * States 0 and 10 wait for Image_Available, states 1 to 5 decide success, state 8 shows the bitmap
 * and state 9 re-runs validation.
 */
public static class ResumableSub_Grava_Foto extends BA.ResumableSub {
public ResumableSub_Grava_Foto(digitacaopromotor parent, B4XViewWrapper _s, int _foto) {
this.parent = parent;
this._s = _s;
this._foto = _foto;
}
digitacaopromotor parent;
B4XViewWrapper _s;
int _foto;
CanvasWrapper.BitmapWrapper _bmp = null;
boolean _success = false;
B4XViewWrapper.B4XBitmapWrapper _bmp1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bmp = new CanvasWrapper.BitmapWrapper();
// The capture size is the full screen width and height in pixels.
_takepicture(Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
// The Image_Available call is delayed, so this wait is registered before the event arrives.
Common.WaitFor("image_available", processBA, this, null);
this.state = 10;
return;
case 10:
this.state = 1;
// The event carries a success flag and the bitmap, which may be uninitialized.
_success = (Boolean) result[0];
_bmp1 = (B4XViewWrapper.B4XBitmapWrapper) result[1];
break;

case 1:
this.state = 6;
// An uninitialized or missing bitmap turns the result into a failure even when the flag was true.
if (_bmp1 != null && _bmp1.IsInitialized()) {
this.state = 3;
} else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) _bmp1.getObject());
break;

case 5:
this.state = 6;
_success = false;
break;

case 6:
this.state = 9;
// On failure the view keeps whatever bitmap it had, but validation still runs.
if (_success) {
this.state = 8;
}
break;

case 8:
this.state = 9;
_s.SetBitmap(_bmp.getObject());
break;

case 9:
this.state = -1;
// Runs in every case so the done mark reflects the current photos.
_valida_lista();
break;
default:
break;
            }
        }
    }
}
/**
 * Checks out, validates every card, then writes the visit header, the complete items and the
 * stock-break rows before closing the screen.
 */
public static void  _grava_visita() throws Exception{
ResumableSub_Grava_Visita rsub = new ResumableSub_Grava_Visita(null);
rsub.resume(processBA, null);
}
/**
 * States 1 to 52 validate and show messages, 53 writes the header, 54 to 91 collect and insert the
 * items, 92 to 99 insert stock-break rows, and 115 ends the screen.
 */
public static class ResumableSub_Grava_Visita extends BA.ResumableSub {
public ResumableSub_Grava_Visita(digitacaopromotor parent) {
this.parent = parent;
}
digitacaopromotor parent;
String _vitem = "";
boolean _vtemfoto1 = false;
boolean _vtemfoto2 = false;
boolean _vtemtipo = false;
int _result = 0;
int _n = 0;
B4XViewWrapper _x = null;
B4XViewWrapper _v = null;
int step13;
int limit13;
BA.IterableList group18;
int index18;
int groupLen18;
List _listofmaps = null;
Map _vmaps = null;
String _vcd_visita_android = "";
int _vsequencia = 0;
int step75;
int limit75;
BA.IterableList group84;
int index84;
int groupLen84;
_ruptura _vrup = null;
int step115;
int limit115;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state; exceptions inside a protected block jump to catchState, while
    // others propagate.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vitem = "";
_vtemfoto1 = false;
_vtemfoto2 = false;
_vtemtipo = false;
break;

case 1:
this.state = 4;
// A missing check-in shows a message and the save stops.
if (!_fezcheckin) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("Checkin Invalido."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "OK", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 100;
return;
case 100:
this.state = 4;
_result = (Integer) result[0];
// No wait is pending after this return, so closing the message ends the save with nothing written.
return;

case 4:
this.state = 7;
if (!_fezcheckout) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.Msgbox2Async(BA.ObjectToCharSequence("Checkout Invalido."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "OK", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 101;
return;
case 101:
this.state = 7;
_result = (Integer) result[0];
return;

case 7:
this.state = 53;
step13 = 1;
// First pass over every card, only checking that its photos and type are complete.
limit13 = mostCurrent._clvlistagem._getsize() - 1;
_n = 0;
this.state = 102;
break;

case 102:
this.state = 53;
if ((step13 > 0 && _n <= limit13) || (step13 < 0 && _n >= limit13)) this.state = 9;
break;

case 103:
this.state = 102;
_n = _n + step13;
break;

case 9:
this.state = 10;
_x = new B4XViewWrapper();
// Flags are reset per card so each card is judged on its own views.
_x = mostCurrent._clvlistagem._getpanel(_n);
_vtemfoto1 = false;
_vtemfoto2 = false;
_vtemtipo = false;
break;

case 10:
this.state = 37;
_v = new B4XViewWrapper();
// All nested views of the card are scanned, in the order GetAllViewsRecursive returns them.
group18 = _x.GetAllViewsRecursive();
index18 = 0;
groupLen18 = group18.getSize();
this.state = 104;
break;

case 104:
this.state = 37;
if (index18 < groupLen18) {
this.state = 12;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group18.Get(index18));
}
break;

case 105:
this.state = 104;
index18++;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
if (BA.ObjectToString(_v.getTag()).startsWith("FORNEC_")) {
this.state = 15;
}
break;

case 15:
this.state = 16;
// The item name for messages is the "id-nome" text after the prefix.
_vitem = BA.ObjectToString(_v.getTag()).replace("FORNEC_", "");
break;

case 16:
this.state = 29;
if (BA.ObjectToString(_v.getTag()).startsWith("FOTO1_")) {
this.state = 18;
} else if (BA.ObjectToString(_v.getTag()).startsWith("FOTO2_")) {
this.state = 24;
}
break;

case 18:
this.state = 19;
break;

case 19:
// here the flags mark a missing photo
this.state = 22;
if (!(_v.GetBitmap() != null && _v.GetBitmap().IsInitialized())) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_vtemfoto1 = true;
break;

case 22:
this.state = 29;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 28;
if (!(_v.GetBitmap() != null && _v.GetBitmap().IsInitialized())) {
this.state = 27;
}
break;

case 27:
this.state = 28;
_vtemfoto2 = true;
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 36;
// Native spinners are found by type because the views are reached through generic wrappers.
if (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
this.state = 31;
}
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 35;
// A "0-" selection marks the card's type as missing.
if (((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _v.getObject())).getSelectedItem().startsWith("0-")) {
this.state = 34;
}
break;

case 34:
this.state = 35;
_vtemtipo = true;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 105;
break;

case 37:
this.state = 52;
// A card with both photos missing passes this check and is later left out of the saved items, so
// an untouched card does not block the save.
if (_vtemfoto1 && _vtemfoto2) {
this.state = 39;
} else if (_vtemfoto1 && !_vtemfoto2 || !_vtemfoto1 && _vtemfoto2 || _vtemtipo) {
this.state = 41;
}
break;

case 39:
this.state = 52;
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 45;
// Messages are checked in order photo 1, photo 2, type; the first one shown ends the save.
if (_vtemfoto1) {
this.state = 44;
}
break;

case 44:
this.state = 45;
Common.Msgbox2Async(BA.ObjectToCharSequence("Foto 1 do item " + _vitem + " n\u00e3o capturada."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "OK", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 106;
return;
case 106:
this.state = 45;
_result = (Integer) result[0];
return;

case 45:
this.state = 48;
if (_vtemfoto2) {
this.state = 47;
}
break;

case 47:
this.state = 48;
Common.Msgbox2Async(BA.ObjectToCharSequence("Foto 2 do item " + _vitem + " n\u00e3o capturada."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "OK", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 107;
return;
case 107:
this.state = 48;
_result = (Integer) result[0];
return;

case 48:
this.state = 51;
if (_vtemtipo) {
this.state = 50;
}
break;

case 50:
this.state = 51;
Common.Msgbox2Async(BA.ObjectToCharSequence("Selecione o tipo do item " + _vitem + "."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), "OK", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA, false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 108;
return;
case 108:
this.state = 51;
_result = (Integer) result[0];
return;

case 51:
this.state = 52;
break;

case 52:
this.state = 103;
break;

case 53:
this.state = 54;
_listofmaps = new List();
_vmaps = new Map();
_listofmaps.Initialize();
_vmaps.Initialize();
// Visit code of year plus zero-padded month, day, hour, minute and second, e.g. month 3 becomes
// "03", giving a 14-digit text.
_vcd_visita_android = BA.NumberToString(DateTime.GetYear(DateTime.getNow()))
        + utils._padl(mostCurrent.activityBA, BA.NumberToString(DateTime.GetMonth(DateTime.getNow())), "0", 2)
        + utils._padl(mostCurrent.activityBA, BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow())), "0", 2)
        + utils._padl(mostCurrent.activityBA, BA.NumberToString(DateTime.GetHour(DateTime.getNow())), "0", 2)
        + utils._padl(mostCurrent.activityBA, BA.NumberToString(DateTime.GetMinute(DateTime.getNow())), "0", 2)
        + utils._padl(mostCurrent.activityBA, BA.NumberToString(DateTime.GetSecond(DateTime.getNow())), "0", 2);
// The client code comes from the saved parameters, the same value used by the supplier query.
_vmaps.Put("cd_cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
_vmaps.Put("cd_visita_android", _vcd_visita_android);
_vmaps.Put("dt_checkin", _datahoracheckin);
_vmaps.Put("dt_checkout", _datahoracheckout);
_vmaps.Put("nr_latitude_in", _vlatitudein);
_vmaps.Put("nr_longitude_in", _vlongitudein);
_vmaps.Put("nr_latitude_out", _vlatitudeout);
_vmaps.Put("nr_longitude_out", _vlongitudeout);
// An empty sent marker leaves the row to be sent later.
_vmaps.Put("id_enviado", "");
_listofmaps.Add(_vmaps.getObject());
// The header is inserted before any item so items can point to it through cd_visita.
dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "visita_promotor", _listofmaps);
// Item sequence numbers start at 1 and grow only for items actually saved.
_vsequencia = 1;
_x = new B4XViewWrapper();
// Reuses the list for the item rows.
_listofmaps.Initialize();
break;

case 54:
this.state = 91;
step75 = 1;
limit75 = mostCurrent._clvlistagem._getsize() - 1;
_n = 0;
this.state = 109;
break;

case 109:
this.state = 91;
if ((step75 > 0 && _n <= limit75) || (step75 < 0 && _n >= limit75)) this.state = 56;
break;

case 110:
this.state = 109;
_n = _n + step75;
break;

case 56:
this.state = 57;
// Second pass, now building one row per card from its views.
_x = mostCurrent._clvlistagem._getpanel(_n);
_vtemfoto1 = false;
_vtemfoto2 = false;
_vtemtipo = false;
// The map is rebuilt for each card with the visit code, the current sequence number and an empty
// photo-sent marker.
_vmaps.Initialize();
_vmaps.Put("cd_visita", _vcd_visita_android);
_vmaps.Put("id_sequencia", _vsequencia);
_vmaps.Put("id_enviadoFoto", "");
break;

case 57:
this.state = 87;
_v = new B4XViewWrapper();
group84 = _x.GetAllViewsRecursive();
index84 = 0;
groupLen84 = group84.getSize();
this.state = 111;
break;

case 111:
this.state = 87;
if (index84 < groupLen84) {
this.state = 59;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group84.Get(index84));
}
break;

case 112:
this.state = 111;
index84++;
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 86;
// A failure reading one view is logged and the scan goes on with the next view of the same card.
this.catchState = 85;
this.state = 62;
break;

case 62:
this.state = 63;
this.catchState = 85;
break;

case 63:
this.state = 80;
if (BA.ObjectToString(_v.getTag()).startsWith("FOTO1_")) {
this.state = 65;
} else if (BA.ObjectToString(_v.getTag()).startsWith("FOTO2_")) {
this.state = 71;
} else if (BA.ObjectToString(_v.getTag()).startsWith("OBS_")) {
this.state = 77;
} else if (BA.ObjectToString(_v.getTag()).startsWith("FORNEC_")) {
this.state = 79;
}
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 69;
if (!(_v.GetBitmap() == null || !_v.GetBitmap().IsInitialized())) {
this.state = 68;
}
break;

case 68:
this.state = 69;
// The photo is stored as bytes produced with a date and time text for the current moment.
_vmaps.Put("Foto1", utils._imagetobytes(mostCurrent.activityBA, _v.GetBitmap(), DateTime.Date(DateTime.getNow()) + " - " + DateTime.Time(DateTime.getNow())));
_vtemfoto1 = true;
break;

case 69:
this.state = 80;
break;

case 71:
this.state = 72;
break;

case 72:
this.state = 75;
if (!(_v.GetBitmap() == null || !_v.GetBitmap().IsInitialized())) {
this.state = 74;
}
break;

case 74:
this.state = 75;
_vmaps.Put("Foto2", utils._imagetobytes(mostCurrent.activityBA, _v.GetBitmap(), DateTime.Date(DateTime.getNow()) + " - " + DateTime.Time(DateTime.getNow())));
_vtemfoto2 = true;
break;

case 75:
this.state = 80;
break;

case 77:
this.state = 80;
// Notes are saved as typed, even when empty.
_vmaps.Put("ds_observacao", _v.getText());
break;

case 79:
this.state = 80;
// The item code is derived from the "id-nome" text after the prefix.
_vmaps.Put("cd_item", utils._getid(mostCurrent.activityBA, BA.ObjectToString(_v.getTag()).replace("FORNEC_", "")));
break;

case 80:
this.state = 83;
if (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
this.state = 82;
}
break;

case 82:
this.state = 83;
// The full selected entry text, such as "2-descricao", is stored as the type.
_vmaps.Put("id_tipo", ((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _v.getObject())).getSelectedItem());
_vtemtipo = true;
break;

case 83:
this.state = 86;
break;

case 85:
this.state = 86;
this.catchState = 0;
Common.LogImpl("740173691", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
break;

case 86:
this.state = 112;
this.catchState = 0;
break;

case 87:
this.state = 90;
// Only cards with both photos become rows; e.g. with three cards where card 1 has no photos, cards
// 0 and 2 are saved with sequences 1 and 2.
if (_vmaps.ContainsKey("Foto1") && _vmaps.ContainsKey("Foto2")) {
this.state = 89;
}
break;

case 89:
this.state = 90;
_vsequencia++;
_listofmaps.Add(_vmaps.getObject());
break;

case 90:
this.state = 110;
break;

case 91:
this.state = 92;
// All collected item rows are inserted in one call after the scan.
dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "visita_promotor_item", _listofmaps);
break;

case 92:
this.state = 99;
step115 = 1;
// An empty stock-break list gives a limit of -1 and skips this loop.
limit115 = _vlistestoque.getSize() - 1;
_n = 0;
this.state = 113;
break;

case 113:
this.state = 99;
if ((step115 > 0 && _n <= limit115) || (step115 < 0 && _n >= limit115)) this.state = 94;
break;

case 114:
this.state = 113;
_n = _n + step115;
break;

case 94:
this.state = 95;
_vrup = new _ruptura();
_vrup.Initialize();
_vrup = (_ruptura) _vlistestoque.Get(_n);
break;

case 95:
this.state = 98;
// Entries with both stock and break empty are skipped.
if (!(_vrup.Estoque.equals("") && _vrup.Ruptura.equals(""))) {
this.state = 97;
}
break;

case 97:
this.state = 98;
// Each kept entry is inserted on its own in a fresh one-row list.
_listofmaps.Initialize();
_vmaps.Initialize();
_vmaps.Put("cd_visita", _vcd_visita_android);
_vmaps.Put("cd_item", _vrup.Produto);
_vmaps.Put("qt_estoque", _vrup.Estoque);
_vmaps.Put("id_ruptura", _vrup.Ruptura);
_listofmaps.Add(_vmaps.getObject());
dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "visita_promotor_ruptura", _listofmaps);
break;

case 98:
this.state = 114;
break;

case 99:
this.state = -1;
// The dialog is shown and the routine sleeps 10 ms before hiding it.
Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Enviando fotos...."), false);
Common.Sleep(mostCurrent.activityBA, this, 10);
this.state = 115;
return;
case 115:
this.state = -1;
Common.ProgressDialogHide();
utils._set_parametro(mostCurrent.activityBA, "FORM_PROMOTOR_CARREGADO", "");
// Clearing the loaded flag and finishing the screen ends the visit after the save.
mostCurrent._activity.Finish();
break;
default:
break;
        }
        } catch (Exception e) {
            // Errors outside a protected block propagate; inside one, the exception is stored and
            // the catch state runs.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Empty; the values raised under this event name are taken by the pending wait in
 * ResumableSub_Grava_Foto.
 */
public static void _image_available(boolean _success, B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
}
/**
 * Empty; the camera result raised as ion_event is taken by the pending wait in
 * ResumableSub_TakePicture.
 */
public static void _ion_event(String _methodname, Object[] _args) throws Exception{
}
/**
 * Empty; message box results are taken by the waits in the save routine.
 */
public static void _msgbox_result(int _result) throws Exception{
}
/**
 * Runs once per process, so the stock-break list exists before any activity_create initializes it.
 */
public static String _process_globals() throws Exception{
_vlistestoque = new List();
return "";
}
public static String _spinneratividade_itemclick(int _position, Object _value) throws Exception{
return "";
}
/**
 * Starts the intent through the runtime's startActivityForResult, with a native listener that
 * turns the result into an "ion" event.
 */
public static String _startactivityforresult(IntentWrapper _i) throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
// The listener is created as an IOnActivityResult proxy whose calls arrive as ion_event with the
// method name and its arguments.
mostCurrent._ion = _jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
_jo.RunMethod("startActivityForResult", new Object[] {mostCurrent._ion, _i.getObject()});
return "";
}
/**
 * For each card counts filled fields and, when all three are filled, shows the card's CHECK_
 * label.
 */
public static String _valida_lista() throws Exception{
final int last = mostCurrent._clvlistagem._getsize() - 1;
for (int _n = 0; _n <= last; _n++) {
B4XViewWrapper _x = mostCurrent._clvlistagem._getpanel(_n);
BA.IterableList _views = _x.GetAllViewsRecursive();
int _count = _views.getSize();
// number of filled fields: photo 1, photo 2 and a selected type
int _vpreenchidos = 0;
for (int _k = 0; _k < _count; _k++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_k));
// Only initialized bitmaps on photo 1 and photo 2 views count; FOTO3_ views do not.
if ((BA.ObjectToString(_v.getTag()).startsWith("FOTO1_") || BA.ObjectToString(_v.getTag()).startsWith("FOTO2_")) && _v.GetBitmap() != null && _v.GetBitmap().IsInitialized()) {
_vpreenchidos++;
}
// Any spinner selection not starting with "0-" counts as a chosen type; e.g. two photos plus
// "2-..." gives 3.
if (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner && !((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _v.getObject())).getSelectedItem().startsWith("0-")) {
_vpreenchidos++;
}
}
BA.IterableList _views2 = _x.GetAllViewsRecursive();
int _count2 = _views2.getSize();
for (int _k = 0; _k < _count2; _k++) {
B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views2.Get(_k));
// Nothing here hides the label again; a card only ever gets shown as done.
if (BA.ObjectToString(_v.getTag()).startsWith("CHECK_") && _vpreenchidos == 3) {
// The CHECK_ view is first shown, then hidden again when it is an ImageView, so only the label
// stays visible.
mostCurrent._imageview1.setVisible(false);
_v.setVisible(true);
if (_v.getObjectOrNull() instanceof ImageView) {
_v.setVisible(false);
}
}
}
}
return "";
}
/**
 * Opens the camera and ends by calling Image_Available with a success flag and a bitmap scaled to
 * the given size.
 */
public static void  _takepicture(int _targetwidth, int _targetheight) throws Exception{
ResumableSub_TakePicture rsub = new ResumableSub_TakePicture(null, _targetwidth, _targetheight);
rsub.resume(processBA, null);
}
/**
 * State 0 prepares the intent, 3 and 31 wait for the camera, 9 to 22 load the bitmap from the file
 * or the extras, 27 reports it and 29 reports failure.
 */
public static class ResumableSub_TakePicture extends BA.ResumableSub {
public ResumableSub_TakePicture(digitacaopromotor parent, int _targetwidth, int _targetheight) {
this.parent = parent;
this._targetwidth = _targetwidth;
this._targetheight = _targetheight;
}
digitacaopromotor parent;
int _targetwidth;
int _targetheight;
IntentWrapper _i = null;
Object _u = null;
String _methodname = "";
Object[] _args = null;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
IntentWrapper _in = null;
ExifUtils _exif = null;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = new IntentWrapper();
// An image capture intent with no data URI; the output location goes in an extra.
_i.Initialize("android.media.action.IMAGE_CAPTURE", "");
// An old file would be mistaken for the new photo by the exists check after capture, so it is
// deleted first.
File.Delete(starter._provider._sharedfolder, _tempimagefile);
_u = starter._provider._getfileuri(_tempimagefile);
// The camera writes the full-size photo to the provider's URI for the temp file.
_i.PutExtra("output", _u);
break;

case 1:
this.state = 30;
this.catchState = 29;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 29;
// The result arrives through ion_event, whose arguments are the result code and the returned
// intent.
_startactivityforresult(_i);
Common.WaitFor("ion_event", processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 4;
_methodname = (String) result[0];
// A fresh, uninitialized bitmap is the default, so any path that loads nothing reports failure.
_args = (Object[]) result[1];
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
break;

case 4:
this.state = 27;
// -1 is RESULT_OK
if (-1.0 == BA.ObjectToNumber(_args[0])) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 26;
this.catchState = 25;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 25;
_in = new IntentWrapper();
_in = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
break;

case 10:
this.state = 23;
// A saved file takes precedence; only when it is missing is the small "data" bitmap from the
// intent extras used.
if (File.Exists(starter._provider._sharedfolder, _tempimagefile)) {
this.state = 12;
} else if (_in.HasExtra("data")) {
this.state = 22;
}
break;

case 12:
this.state = 13;
_exif = new ExifUtils();
_exif.Initialize(starter._provider._sharedfolder, _tempimagefile);
// The bitmap is sampled with the larger target side used for both bounds, and the EXIF orientation
// is read from the same file.
_bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.LoadBitmapSample(starter._provider._sharedfolder, _tempimagefile, (int) Common.Max(_targetwidth, _targetheight), (int) Common.Max(_targetwidth, _targetheight)).getObject());
Common.LogImpl("739583761", "Orientation: " + _exif.getAttribute("Orientation"), 0);
break;

case 13:
this.state = 20;
// Orientation "3" turns the bitmap 180 degrees, "6" turns it 90 and "8" turns it 270; any other
// value leaves it as it is.
switch (BA.switchObjectToInt(_exif.getAttribute("Orientation"), BA.NumberToString(3), BA.NumberToString(6), BA.NumberToString(8))) {
case 0: {
this.state = 15;
break;
}
case 1: {
this.state = 17;
break;
}
case 2: {
this.state = 19;
break;
}
}
break;

case 15:
this.state = 20;
_bmp = _bmp.Rotate(180);
break;

case 17:
this.state = 20;
_bmp = _bmp.Rotate(90);
break;

case 19:
this.state = 20;
_bmp = _bmp.Rotate(270);
break;

case 20:
this.state = 23;
// Scales to the target size keeping the aspect ratio.
_bmp = _bmp.Resize(_targetwidth, _targetheight, true);
break;

case 22:
this.state = 23;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
// The extras bitmap is taken as returned, without rotation or resizing.
_bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _jo.RunMethodJO("getExtras", (Object[]) Common.Null).RunMethod("get", new Object[] {"data"}));
break;

case 23:
this.state = 26;
break;

// A load error is logged and the flow still reaches the report step with whatever bitmap was set.
case 25:
this.state = 26;
this.catchState = 29;
Common.LogImpl("739583776", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
break;

case 26:
this.state = 27;
this.catchState = 29;
break;

case 27:
this.state = 30;
// A cancelled capture reaches this state with the uninitialized bitmap, so the flag is false.
Common.CallSubDelayed3(processBA, getObject(), "Image_Available", _bmp.IsInitialized(), _bmp);
break;

// Any error outside the inner block, such as no camera app being found, shows a toast and reports
// failure with a null bitmap.
case 29:
this.state = 30;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Camera n\u00e3o est\u00e1 disponivel."), true);
Common.LogImpl("739583782", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
Common.CallSubDelayed3(processBA, getObject(), "Image_Available", false, Common.Null);
break;

case 30:
this.state = -1;
this.catchState = 0;
break;
default:
break;
        }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * One record per card, keyed by card index in _vlistdigitados; the save routine reads the views,
 * not these fields.
 */
public static class _digitacaopromotor{
public boolean IsInitialized;
public int id;
public int fornecedor;
public Object Foto1;
public Object Foto2;
public String tipo;
public String observacao;
public boolean finalizado;
public void Initialize() {
IsInitialized = true;
id = 0;
fornecedor = 0;
// Photo fields start as plain objects, not empty or null.
Foto1 = new Object();
Foto2 = new Object();
tipo = "";
observacao = "";
finalizado = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One stock-break entry with product, stock and break as text; an entry with both stock and break
 * empty is not saved.
 */
public static class _ruptura{
public boolean IsInitialized;
public String Produto;
public String Estoque;
public String Ruptura;
public void Initialize() {
IsInitialized = true;
Produto = "";
Estoque = "";
Ruptura = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
