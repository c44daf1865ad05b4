/*
 * Runs the start screen. It opens the local database, starts a communication service once per
 * process and lays out a two-column grid of menu panels. Three parallel process-level arrays
 * (titles, icon characters and destination classes) share one index. Each panel stores its index
 * in its tag, and the click handler uses that tag either to start the destination activity or, for
 * the transmit entry, to call a service sub. initializeProcessGlobals runs every module's
 * _process_globals once per process, and other activities call it through reflection.
 * _valida_horario asks the server through an HTTP job whether access is allowed at the current
 * time and reports the answer in a message box.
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

public class main extends Activity implements B4AActivity{

	/**
	 * The instance the static subs act on. It is set in onCreate and onResume and cleared on a
	 * real pause.
	 */
	public static main mostCurrent;
	/**
	 * Lets WaitForLayout act once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create; main uses it to start a service only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared dispatcher, created on the first onCreate in the process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Unfinished paused instance; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, pauses raise activity_pause without detaching the instance.
     */
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation: build processBA and record the display density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finishes a lingering earlier instance so that only this one remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until the layout is ready and the create event has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the posted WaitForLayout performs setup for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout has a non-zero width, then calls afterFirstLayout
	 * once.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates activityBA and raises globals, create and resume. A replaced instance returns early.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before activity_create, which reads starter._vsql and builds
        // the grid from _vmenutitulo.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips the resume if activity_create replaced the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so items added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds menu entries from menuItems and returns false when there are none.
	 */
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
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is routed to activity_actionbarhomeclick.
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
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Lazily cached checks for whether the key subs exist.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * On API 18 and up, Back is consumed immediately and handed to activity_keypress in a later
	 * post; other keys go to it directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	 * A null or true result consumes the key; false for Back finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
    /**
     * A key-up is consumed when activity_keyup returns null or true.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Handles only the fully created current instance. With dontPause set, the event fires but
     * mostCurrent is kept.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Records an unfinished paused instance for the next onCreate to finish.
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
    /**
     * Queues the resume event; the deferred message re-checks mostCurrent before raising it.
     */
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
     * Raises activity_resume only if its weakly held activity is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The hook receives only the request and result codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * One permission-result event per permission; a grant value of 0 means granted.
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
	 * Runs each listed module's _process_globals the first time it is called; processGlobalsRun
	 * makes every later call, including the reflective ones from other activities, do nothing. An
	 * exception from any module is rethrown unchecked after the flag is already set, so the
	 * remaining modules are not retried.
	 */
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				consulta_fila_impressao._process_globals();
				consultaaprovacao._process_globals();
				consultaaprovacaopagador._process_globals();
				consultadadoscadastrais._process_globals();
				consultapedidos._process_globals();
				consultapedidositem._process_globals();
				consultatitulosaberto._process_globals();
				digitacaoestoqueruptura._process_globals();
				digitacaopedidolistagem._process_globals();
				digitacaopedido._process_globals();
				digitacaopromotor._process_globals();
				digitacaovisitanegativa._process_globals();
				digitacaovisitapromotor._process_globals();
				digitacaopesquisalistagem._process_globals();
				listagemverba._process_globals();
				menuclientelistanew._process_globals();
				menuclienteselecionado._process_globals();
				menuclienteselecionadopromotor._process_globals();
				menuclienteslista._process_globals();
				utils._process_globals();
				utilscomunicacaoservico._process_globals();
				utilscomunicacaoservicopromotor._process_globals();
				utilsconfiguracao._process_globals();
				utilsfiscal._process_globals();
				b4a.example.encoding._process_globals();
				b4a.example.esc_pos._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Menu titles, icon characters and destination classes are parallel arrays: entry i of each
 * describes panel i, so all three must keep the same length and order.
 */
public static String[] _vmenutitulo = null;
public static String[] _vmenuicone = null;
public static Object[] _vmenudestino = null;
public static String _process_globals() throws Exception{
// Nine titles; _carregagrid creates one panel per title, so this array's length sets the number of
// panels.
_vmenutitulo = new String[]{"Clientes","Clientes / Mapa","Pedidos Digitados","Pedidos p/ Aprovação","Aprovação c/ Verba","Controle de Verba","Fila Impressão","Configurações","Transmitir"};
// Each icon is a single character built with Chr, drawn in _carregagrid with the font loaded from
// assets; entry i goes with title i.
_vmenuicone = new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61632))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61505))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61498))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61452))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61654))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61731))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61487))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61459))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61678)))};
// Class objects of the screens or services opened for each title. The click handler compares these
// by reference to pick special cases.
_vmenudestino = new Object[]{menuclienteslista.getObject(),menuclientelistanew.getObject(),digitacaopedidolistagem.getObject(),consultaaprovacao.getObject(),consultaaprovacaopagador.getObject(),listagemverba.getObject(),consulta_fila_impressao.getObject(),utilsconfiguracao.getObject(),utilscomunicacaoservico.getObject()};
return "";
}
public static String _globals() throws Exception{
return "";
}
/**
 * Opens Database.db3 only if the shared connection is not open yet, so re-creating the activity
 * reuses it.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
// The user type read here also decides, in _vpanelmenu_click, which service the transmit entry
// calls.
starter._vtipousuario = utils._gettipousuario(mostCurrent.activityBA);
// Only on the first create in the process: user type 6 starts the promoter communication service,
// and any other type starts the general one.
if (_firsttime) { 
if (starter._vtipousuario==6) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(utilscomunicacaoservicopromotor.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(utilscomunicacaoservico.getObject()));
 };
 };
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pridetia Comercial"));
// Calls starter's permission check after the title is set, on every create.
starter._check_permissao();
return "";
}
/**
 * The grid is rebuilt on every resume; removing all views first keeps repeated resumes from
 * stacking duplicate panels.
 */
public static String _activity_resume() throws Exception{
mostCurrent._activity.RemoveAllViews();
_carregagrid();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Builds one clickable panel per menu title, each with an icon label and a text label, and places
 * the panels in two columns.
 */
public static String _carregagrid() throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontawesome = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanelmenu = null;
anywheresoftware.b4a.objects.LabelWrapper _vicone = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _i = 0;
// The font is loaded from assets once per build and applied to every icon label.
_fontawesome = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
for (_i = 0; _i < _vmenutitulo.length; _i++) {
_vpanelmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanelmenu.Initialize(mostCurrent.activityBA,"vPanelMenu");
_vpanelmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The tag holds the index i; _vpanelmenu_click reads it back to find the destination.
_vpanelmenu.setTag((Object)(_i));
// Icon label: background starter._dcolor, white text, size factor 20, centered; 35dip wide and
// 65dip high at the panel's left edge.
_vicone = _crialabel(starter._dcolor,anywheresoftware.b4a.keywords.Common.Colors.White,_vmenuicone[_i],(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vicone.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_vpanelmenu.AddView((android.view.View)(_vicone.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Title label: transparent background, dark gray text, size factor 18, centered vertically. It
// starts 40dip from the left and is 40% of the screen wide.
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,_vmenutitulo[_i],(int) (18),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanelmenu.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// The pressed-state background comes from utils._objetoprecionado, and each panel gets a 3px-wide
// border in starter._dcolor below.
_vpanelmenu.setBackground((android.graphics.drawable.Drawable)(utils._objetoprecionado(mostCurrent.activityBA).getObject()));
// Panel i goes to column i % 2 and row i / 2. For i = 3, x is 5dip + 50%x and y is 5dip + 70dip.
// Panels are 47%x by 65dip, leaving 5dip between rows. With nine titles, i = 8 sits alone in row
// 4.
mostCurrent._activity.AddView((android.view.View)(_vpanelmenu.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+(_i % 2)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+(_i / 2)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanelmenu.getObject()))),starter._dcolor,(int) (3));
}
return "";
}
/**
 * Creates a bold label with the given background, text colour, caption and gravity. Its event name
 * is empty, so it raises no click of its own and the surrounding panel receives the tap.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(int _low,int _high,String _vcaption,int _vcampo,int _vvalign) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vprogresso = null;
_vprogresso = new anywheresoftware.b4a.objects.LabelWrapper();
_vprogresso.Initialize(mostCurrent.activityBA,"");
_vprogresso.setColor(_low);
_vprogresso.setTextColor(_high);
_vprogresso.setText(BA.ObjectToCharSequence(_vcaption));
// The size factor is scaled by starter._vfontsize; with a value of 1.2, a factor of 20 gives 24
// and 18 gives 21.6.
_vprogresso.setTextSize((float) (_vcampo*starter._vfontsize));
_vprogresso.setGravity(_vvalign);
_vprogresso.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
return _vprogresso;
}
/**
 * Handles a tap on any menu panel and uses the sender's tag as the index into _vmenudestino.
 */
public static String _vpanelmenu_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
int _i = 0;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = (int)(BA.ObjectToNumber(_vpanel.getTag()));
// The order list is opened in client-list mode: LISTA_CLIENTES is set to "S" and CHAMA_DIGITACAO
// to "N" before the activity starts.
if (_vmenudestino[_i]==digitacaopedidolistagem.getObject()) { 
utils._set_parametro(mostCurrent.activityBA,"LISTA_CLIENTES","S");
utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
 };
// The transmit entry opens no activity. It shows a progress dialog and asks a service to run
// Conectar_Envio, then returns before StartActivity.
if (_vmenudestino[_i]==utilscomunicacaoservico.getObject()) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Transmitindo dados..."));
// User type 6 calls the promoter service without arguments; other types call the general service
// with "P".
if (starter._vtipousuario==6) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,utilscomunicacaoservicopromotor.getObject(),"Conectar_Envio");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,utilscomunicacaoservico.getObject(),"Conectar_Envio",(Object)("P"));
 };
if (true) return "";
 };
// Every other entry starts its destination class as an activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_vmenudestino[_i]);
return "";
}
/**
 * Starts the server time check. It runs as a resumable sub, so this call returns as soon as the
 * HTTP request is waiting.
 */
public static void  _valida_horario() throws Exception{
ResumableSub_Valida_Horario rsub = new ResumableSub_Valida_Horario(null);
rsub.resume(processBA, null);
}
/**
 * State machine behind _valida_horario. resume loops over state until it reaches -1 or waits.
 * State 0 sends the request and waits; state 9 takes the finished job; state 1 picks the outcome
 * (3, 5 or 7); state 8 releases the job and ends.
 */
public static class ResumableSub_Valida_Horario extends BA.ResumableSub {
public ResumableSub_Valida_Horario(pridetia.comercial.main parent) {
this.parent = parent;
}
pridetia.comercial.main parent;
pridetia.comercial.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new pridetia.comercial.httpjob();
_j._initialize(processBA,"",main.getObject());
// The request timeout is 150000 ms, that is 150 seconds.
_j._getrequest().setTimeout((int) (150000));
// POSTs "vendedor=<USUARIO_ACESSO>" to the ENDERECO_ACESSO parameter with "EXT.ValidarHorario"
// appended, so that parameter must end where the action name can follow.
_j._poststring(utils._get_parametro(processBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+utils._get_parametro(processBA,"USUARIO_ACESSO"));
// Registers for the job's jobdone event and leaves resume; the runtime calls resume again with the
// job in result[0], and execution continues in state 9.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (pridetia.comercial.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 8;
// A failed job shows the error message. A successful job counts as allowed only when its body is
// exactly "true"; any other body, including "True" or one with extra whitespace, is reported as
// outside the allowed hours.
if (_j._success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else if((_j._getstring()).equals("true")) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sem comunicação com o servidor: "+_j._errormessage),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) break;

case 5:
this.state = 8;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Horário liberado pelo servidor. Efetue a carga de dados do dia."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Fora do horário permitido pelo servidor."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) break;

// Every branch ends here, so the job is released on success and on failure; state -1 makes the
// next loop pass return.
case 8:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    }
}
}
