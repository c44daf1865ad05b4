package pridetia.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class digitacaopedido extends Activity implements B4AActivity{

	public static digitacaopedido mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process. A later create finishes the instance still held
		// in previousOne, if it is not this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pridetia.comercial", "pridetia.comercial.digitacaopedido");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopedido).");
				p.finish();
			}
		}
        // The process counts as paused until the first layout pass completes and activity_resume
        // has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout is polled every 5 ms through WaitForLayout.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// The width is 0 until the first layout pass, so the check is posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout is pinned to its first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance whose layout finished after a newer one was created does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pridetia.comercial", "pridetia.comercial.digitacaopedido");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.digitacaopedido", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaopedido) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current. In that case this one
		// is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection.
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
        // A hook that returns true replaces the building of the menu.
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
    // This is the action bar home button id, which becomes activity_actionbarhomeclick.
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
		return digitacaopedido.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether the handler exists is looked up once and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is consumed immediately and activity_keypress runs
			// later on the handler.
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on back finishes the
			// activity, and any other key falls through to the default handling.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout has completed raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause, activity_pause is still raised, but the process is not marked paused and
        // mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopedido) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing records this instance so the next create can finish it.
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
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            digitacaopedido mc = mostCurrent;
			// Resume only if this instance is still current. Otherwise a later pause or create has
			// replaced it.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaopedido) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED. Any other result reports false.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // One activity_permissionresult event is raised per permission.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // The main class's process globals are initialized by reflection. Any failure is
            // rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.List _vitens = null;
public static int _vitemsel = 0;
public static String _vprodutosel = "";
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspoperacao = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspfilial = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vsptabela = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspcondicao = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditembarque = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedittipo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditordem = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditproduto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpreco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditembalagem = null;
public anywheresoftware.b4a.objects.ListViewWrapper _vlistitens = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabeltotal = null;
public pridetia.comercial.xpesquisaproduto _vpesquisa = null;
public pridetia.comercial.xtecladopesquisa _vtecladopesquisa = null;
public pridetia.comercial.xtecladoquant _vtecladoquant = null;
public pridetia.comercial.xtecladocombo _vtecladocombo = null;
public static String  _process_globals() throws Exception{
_vitens = new anywheresoftware.b4a.objects.collections.List();
_vitemsel = 0;
_vprodutosel = "";
return "";
}
public static String  _globals() throws Exception{
// These views and icons belong to the current instance and are recreated on every create.
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vspoperacao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vspfilial = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vsptabela = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vspcondicao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._veditembarque = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedittipo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditordem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditproduto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditpreco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditembalagem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistitens = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vlabeltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vpesquisa = new pridetia.comercial.xpesquisaproduto();
mostCurrent._vtecladopesquisa = new pridetia.comercial.xtecladopesquisa();
mostCurrent._vtecladoquant = new pridetia.comercial.xtecladoquant();
mostCurrent._vtecladocombo = new pridetia.comercial.xtecladocombo();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared database is opened here if this activity starts before it has been initialized.
if (starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
// The "form loaded" flag is set on every create and cleared only when the user closes the form.
utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
_carregacabecalho();
// The item list is emptied on every create, including when the activity is recreated. It is
// refilled only when an existing order is being edited.
_vitens.Initialize();
if ((utils._get_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("A")) { 
_carregapedido();
 };
_carregaitens();
mostCurrent._veditproduto.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditpreco.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditembalagem.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtecladopesquisa._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaopedido.getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditproduto.getObject())),"P","Código do Produto",(int) (0));
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 };
return "";
}
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salva_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Digitação de Pedido"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(starter._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(starter._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregacabecalho() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper[] _vedits = null;
String[] _vhints = null;
int _i = 0;
int _top = 0;
mostCurrent._vspoperacao.Initialize(mostCurrent.activityBA,"");
mostCurrent._vspfilial.Initialize(mostCurrent.activityBA,"");
// Only the table spinner has an event name, so only it raises vSpTabela_ItemClick, which reloads
// the conditions.
mostCurrent._vsptabela.Initialize(mostCurrent.activityBA,"vSpTabela");
mostCurrent._vspcondicao.Initialize(mostCurrent.activityBA,"");
_carregaspinner(mostCurrent._vspoperacao,"SELECT idOperacaoVenda || '-' || descricao FROM operacaovenda ORDER BY idOperacaoVenda",new String[]{});
_carregaspinner(mostCurrent._vspfilial,"SELECT DISTINCT filial FROM produto ORDER BY filial",new String[]{});
_carregaspinner(mostCurrent._vsptabela,"SELECT id FROM tabela_preco ORDER BY id",new String[]{});
_seleciona(mostCurrent._vsptabela,utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"));
_carregacondicoes();
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspoperacao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspfilial.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vsptabela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspcondicao.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vedits = new anywheresoftware.b4a.objects.EditTextWrapper[]{mostCurrent._veditembarque,mostCurrent._vedittipo,mostCurrent._veditordem,mostCurrent._veditobs};
// The array holds pairs: at even index the parameter key holding the saved value, at odd index the
// hint. Field i uses entries i*2 and i*2+1, so i=2 uses PED_ORDEM_COMPRA and "Ordem Compra".
_vhints = new String[]{"PED_DATA_EMBARQUE","Data Entrega","PED_TIPO_PEDIDO","Tipo Pedido","PED_ORDEM_COMPRA","Ordem Compra","PED_OBSERVACAO","Observação"};
for (_i = 0; _i <= (int) (3); _i++) {
_vedits[_i].Initialize(mostCurrent.activityBA,"");
utils._inicializar(mostCurrent.activityBA,_vedits[_i],"",(int) (16),"LC","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_vedits[_i].setHint(_vhints[(int) (_i*2+1)]);
_vedits[_i].setText(BA.ObjectToCharSequence(utils._get_parametro(mostCurrent.activityBA,_vhints[(int) (_i*2)])));
// Two fields go per row: the row moves down 47dip before fields 0 and 2. The column is chosen by i
// % 2, left at 1dip or right at 50% + 1dip. Rows start at 62, 109, 156 and 203dip, so the list
// begins at 250dip.
if (_i % 2==0) { 
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));};
mostCurrent._activity.AddView((android.view.View)(_vedits[_i].getObject()),(int) ((_i % 2)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
}
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));
mostCurrent._vlistitens.Initialize(mostCurrent.activityBA,"vListItens");
// The list fills the height left between the header and the 40dip total bar at the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlistitens.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_top-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._vlabeltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeltotal.setTextSize((float) (18*starter._vfontsize));
mostCurrent._vlabeltotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vlabeltotal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlabeltotal.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
public static String  _seleciona(anywheresoftware.b4a.objects.SpinnerWrapper _sp,String _valor) throws Exception{
// A value that is not in the spinner leaves the current selection unchanged.
if (_sp.IndexOf(_valor)>-1) { 
_sp.setSelectedIndex(_sp.IndexOf(_valor));};
return "";
}
public static String  _carregaspinner(anywheresoftware.b4a.objects.SpinnerWrapper _sp,String _query,String[] _args) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery2(_query,_args)));
// A query with no rows adds nothing to the spinner.
for (_i = 0; _i <= (int) (_c.getRowCount()-1); _i++) {
_c.setPosition(_i);
_sp.Add(_c.GetString2((int) (0)));
}
_c.Close();
return "";
}
public static String  _carregacondicoes() throws Exception{
mostCurrent._vspcondicao.Clear();
// This needs the table spinner to be filled and selected, so it runs after 449 and 450. The old
// entries are cleared first, so items are never appended twice.
_carregaspinner(mostCurrent._vspcondicao,"SELECT id_condicao FROM condicao_pag_tabela WHERE id_tabela=? ORDER BY id_condicao",new String[]{mostCurrent._vsptabela.getSelectedItem()});
_seleciona(mostCurrent._vspcondicao,utils._get_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA"));
return "";
}
public static String  _vsptabela_itemclick(int _position,Object _value) throws Exception{
_carregacondicoes();
return "";
}
public static String  _carregapedido() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
pridetia.comercial.starter._peditens _item = null;
int _i = 0;
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery2("SELECT p.*, o.idOperacaoVenda || '-' || o.descricao operacao_desc FROM pedido p LEFT JOIN operacaovenda o ON o.idOperacaoVenda = p.operacaoVenda WHERE p.pedidoLocal=?",new String[]{utils._get_parametro(mostCurrent.activityBA,"PEDIDO_SELECIONADO")})));
// If the order is not found, the header keeps its defaults and no items are loaded.
if (_c.getRowCount()==0) { 
if (true) return "";};
_c.setPosition((int) (0));
_seleciona(mostCurrent._vspoperacao,_c.GetString("operacao_desc"));
_seleciona(mostCurrent._vspfilial,_c.GetString("filial"));
// The table must be selected before conditions are reloaded, because the condition list is
// filtered by the selected table.
_seleciona(mostCurrent._vsptabela,_c.GetString("tabelaPreco"));
// The saved condition is stored as the parameter first, because _carregacondicoes restores its
// selection from CONDICAO_SELECIONADA.
utils._set_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA",_c.GetString("condicaoPagto"));
_carregacondicoes();
// Dates are stored as yyyy-MM-dd and shown as dd/MM/yyyy. An empty stored date leaves the field
// blank.
if ((_c.GetString("dataEmbarque")).equals("") == false) { 
mostCurrent._veditembarque.setText(BA.ObjectToCharSequence(utils._convertdate(mostCurrent.activityBA,_c.GetString("dataEmbarque"),"yyyy-MM-dd","dd/MM/yyyy")));};
mostCurrent._vedittipo.setText(BA.ObjectToCharSequence(_c.GetString("operacao")));
mostCurrent._veditordem.setText(BA.ObjectToCharSequence(_c.GetString("ordemFornecimento")));
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(_c.GetString("observacao")));
// IFNULL turns a missing combo id into "", so Combo is never null and can be compared with
// equals("").
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery2("SELECT produto, quantidade, preco, precoBase, embalagem, IFNULL(idCombo,'') idCombo FROM pedido_item WHERE pedidoLocal=? ORDER BY sequencia",new String[]{utils._get_parametro(mostCurrent.activityBA,"PEDIDO_SELECIONADO")})));
for (_i = 0; _i <= (int) (_c.getRowCount()-1); _i++) {
_c.setPosition(_i);
_item = new pridetia.comercial.starter._peditens();
_item.Initialize();
_item.Produto = _c.GetString("produto");
// Values are formatted with at least 1 integer digit, exactly 2 decimals and no grouping, for
// example 1234.5 becomes "1234.50". Without separators, the text can be parsed back by utils._val.
_item.Quant = anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("quantidade"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_item.Preco = anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("preco"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_item.PrecoBase = anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("precoBase"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_item.Unidade = _c.GetString("embalagem");
_item.Combo = _c.GetString("idCombo");
_vitens.Add((Object)(_item));
}
_c.Close();
return "";
}
public static String  _carregaitens() throws Exception{
pridetia.comercial.starter._peditens _item = null;
double _vtotal = 0;
double _vtotalitem = 0;
int _i = 0;
mostCurrent._vlistitens.Clear();
for (_i = 0; _i <= (int) (_vitens.getSize()-1); _i++) {
_item = (pridetia.comercial.starter._peditens)(_vitens.Get(_i));
_vtotalitem = anywheresoftware.b4a.keywords.Common.Round2(utils._val(mostCurrent.activityBA,_item.Quant)*utils._val(mostCurrent.activityBA,_item.Preco),(int) (2));
_vtotal = _vtotal+_vtotalitem;
// Each row's value is its index in _vitens, the value the item click handler receives as
// _position. The product name is queried once per item.
mostCurrent._vlistitens.AddTwoLines2(BA.ObjectToCharSequence(_item.Produto+" - "+starter._vsql.ExecQuerySingleResult2("SELECT nome FROM produto WHERE idProduto=?",new String[]{_item.Produto})),BA.ObjectToCharSequence("Qtd: "+_item.Quant+" "+_item.Unidade+"  Preço: "+_item.Preco+"  Total: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalitem,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+utils._se(mostCurrent.activityBA,(_item.Combo).equals("")==false,"  Combo: "+_item.Combo,"")),(Object)(_i));
}
mostCurrent._vlabeltotal.setText(BA.ObjectToCharSequence("Total: R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
public static String  _grava_cabecalho() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA",mostCurrent._vsptabela.getSelectedItem());
utils._set_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA",mostCurrent._vspcondicao.getSelectedItem());
utils._set_parametro(mostCurrent.activityBA,"PED_COND_CLIENTE",mostCurrent._vspcondicao.getSelectedItem());
utils._set_parametro(mostCurrent.activityBA,"PED_DATA_EMBARQUE",mostCurrent._veditembarque.getText());
utils._set_parametro(mostCurrent.activityBA,"PED_TIPO_PEDIDO",mostCurrent._vedittipo.getText());
utils._set_parametro(mostCurrent.activityBA,"PED_ORDEM_COMPRA",mostCurrent._veditordem.getText());
utils._set_parametro(mostCurrent.activityBA,"PED_OBSERVACAO",mostCurrent._veditobs.getText());
return "";
}
public static String  _acb_itemclicked(int _itemid) throws Exception{
// The item id is mapped to its position in the list that follows: 0 is home, 1 is new item, 2 is
// save.
switch (BA.switchObjectToInt(_itemid,starter._id_action_home,starter._id_action_novo,starter._id_action_salva)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// The header is saved to parameters before the search keypad opens, so the chosen spinners and
// fields are kept.
_grava_cabecalho();
mostCurrent._vtecladopesquisa._show("Código");
 break; }
case 2: {
_gravar_pedido();
 break; }
}
;
return "";
}
public static String  _vteclado_retorno(String _acao,String _valor) throws Exception{
if ((_acao).equals("PESQUISAR")) { 
// A product is accepted only if it has a base price above 0 in the selected table and belongs to
// the selected branch.
if ((starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM produto p, preco_base b WHERE b.produto = p.idProduto AND b.valor > 0 AND b.tabela=? AND p.filial=? AND p.idProduto=?",new String[]{mostCurrent._vsptabela.getSelectedItem(),mostCurrent._vspfilial.getSelectedItem(),_valor})).equals("0")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Produto não encontrado."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
_vitemsel = (int) (-1);
_abre_item(_valor,"","","");
 }else if((_acao).equals("ABC")) { 
mostCurrent._vpesquisa._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaopedido.getObject(),"vPesquisa","",mostCurrent._vsptabela.getSelectedItem(),mostCurrent._vspfilial.getSelectedItem(),"");
mostCurrent._vpesquisa._show();
 };
return "";
}
public static String  _vpesquisa_click(Object _value) throws Exception{
_vitemsel = (int) (-1);
_abre_item(BA.ObjectToString(_value),"","","");
return "";
}
public static String  _vlistitens_itemclick(int _position,Object _value) throws Exception{
pridetia.comercial.starter._peditens _item = null;
_item = (pridetia.comercial.starter._peditens)(_vitens.Get(_position));
_vitemsel = _position;
// An item that belongs to a combo reopens the whole combo by its id, with its quantity and no
// price. Only plain items reopen with their own price and unit.
if ((_item.Combo).equals("")) { 
_abre_item(_item.Produto,_item.Quant,_item.Preco,_item.Unidade);
 }else {
_abre_item(_item.Combo,_item.Quant,"","");
 };
return "";
}
public static String  _abre_item(String _produto,String _quant,String _preco,String _embalagem) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
_vprodutosel = _produto;
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(_quant));
mostCurrent._veditpreco.setText(BA.ObjectToCharSequence(_preco));
mostCurrent._veditembalagem.setText(BA.ObjectToCharSequence(_embalagem));
_vpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()));
// The id picks the keypad: a code with no rows in combo gets the quantity/price keypad, otherwise
// the combo keypad.
if ((starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM combo WHERE idCombo=?",new String[]{_produto})).equals("0")) { 
mostCurrent._vtecladoquant._initialize(mostCurrent.activityBA,_vpanel,digitacaopedido.getObject(),"vTecladoQuant_Retorno",(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditquant.getObject())),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditpreco.getObject())),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditembalagem.getObject())),"N","",(int) (2),_produto,anywheresoftware.b4a.keywords.Common.False);
 }else {
// The combo's price offered to the keypad is the sum of its items' prices.
mostCurrent._vtecladocombo._initialize(mostCurrent.activityBA,_vpanel,digitacaopedido.getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditquant.getObject())),"N","",(int) (2),_produto,starter._vsql.ExecQuerySingleResult2("SELECT SUM(preco) FROM combo WHERE idCombo=?",new String[]{_produto}),"");
 };
return "";
}
public static String  _vtecladoquant_retorno(String _acao,String _valor) throws Exception{
String[] _v = null;
pridetia.comercial.starter._peditens _item = null;
// The keypad result is split on "_" into quantity, price and unit, in that order. The else branch
// also reads index 0.
_v = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_valor);
if ((_acao).equals("SALVAR")) { 
// -1 marks a new item, set before the keypad opens for a searched product. Any other value is the
// index of the list row being edited.
if (_vitemsel==-1) { 
_item = new pridetia.comercial.starter._peditens();
_item.Initialize();
_vitens.Add((Object)(_item));
 }else {
_item = (pridetia.comercial.starter._peditens)(_vitens.Get(_vitemsel));
 };
_item.Produto = _vprodutosel;
_item.Quant = _v[(int) (0)];
_item.Preco = _v[(int) (1)];
_item.Unidade = _v[(int) (2)];
_item.PrecoBase = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vtecladoquant._vprecobase,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else if(_vitemsel>-1 && utils._val(mostCurrent.activityBA,_v[(int) (0)])==0) { 
_vitens.RemoveAt(_vitemsel);
 };
_carregaitens();
return "";
}
public static String  _vtecladocombo_retorno(String _acao,String _valor) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
pridetia.comercial.starter._peditens _item = null;
int _i = 0;
if ((_acao).equals("SALVAR") == false) { 
if (true) return "";};
// The loop walks backwards so that RemoveAt does not shift the items not yet checked. Every
// existing item of this combo is dropped before the combo is added again.
for (_i = (int) (_vitens.getSize()-1); _i >= 0; _i--) {
if ((((pridetia.comercial.starter._peditens)(_vitens.Get(_i))).Combo).equals(_vprodutosel)) { 
_vitens.RemoveAt(_i);};
}
// A combo quantity of zero or less leaves the combo removed. A positive quantity adds one item per
// product in the combo, each with that quantity.
if (utils._val(mostCurrent.activityBA,_valor)>0) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery2("SELECT produto, preco FROM combo WHERE idCombo=?",new String[]{_vprodutosel})));
for (_i = 0; _i <= (int) (_c.getRowCount()-1); _i++) {
_c.setPosition(_i);
_item = new pridetia.comercial.starter._peditens();
_item.Initialize();
_item.Produto = _c.GetString("produto");
_item.Quant = anywheresoftware.b4a.keywords.Common.NumberFormat2(utils._val(mostCurrent.activityBA,_valor),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_item.Preco = anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("preco"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// For combo items, the base price is the combo price itself.
_item.PrecoBase = _item.Preco;
_item.Combo = _vprodutosel;
_vitens.Add((Object)(_item));
}
_c.Close();
 };
_carregaitens();
return "";
}
public static String  _gravar_pedido() throws Exception{
pridetia.comercial.starter._peditens _item = null;
String _vpedido = "";
String _vembarque = "";
String _vcliente = "";
long _vagora = 0L;
double _vtotal = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _vseqcombo = null;
_vseqcombo = new anywheresoftware.b4a.objects.collections.Map();
_vseqcombo.Initialize();
// An empty order is rejected before the header is saved or anything is written.
if (_vitens.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhum item digitado."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
_grava_cabecalho();
_vagora = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_vcliente = utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE");
// An invalid delivery date aborts the save before the transaction starts, so no rows change. An
// empty field leaves _vembarque as "".
try {
if ((mostCurrent._veditembarque.getText()).equals("") == false) { 
_vembarque = utils._convertdate(mostCurrent.activityBA,mostCurrent._veditembarque.getText(),"dd/MM/yyyy","yyyy-MM-dd");};
 } 
catch (Exception e1) {
processBA.setLastException(e1);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Data de entrega inválida."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
// "A" means an existing order is being edited, so its stored key is reused and its old rows are
// replaced. Any other value creates a new key.
if ((utils._get_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("A")) { 
_vpedido = utils._get_parametro(mostCurrent.activityBA,"PEDIDO_SELECIONADO");
 }else {
// This changes the shared DateTime date format, so Date returns a 14-digit key (year, month, day,
// hour, minute, second) that becomes the new order's pedidoLocal. Two saves within the same second
// would get the same key.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmss");
_vpedido = anywheresoftware.b4a.keywords.Common.DateTime.Date(_vagora);
 };
for (_i = 0; _i <= (int) (_vitens.getSize()-1); _i++) {
_item = (pridetia.comercial.starter._peditens)(_vitens.Get(_i));
// Each item is rounded to 2 decimals before summing, as the screen total does, so the stored total
// matches the label. Example: 3 × 2.50 = 7.50 plus 1 × 4.20 gives 11.70.
_vtotal = _vtotal+anywheresoftware.b4a.keywords.Common.Round2(utils._val(mostCurrent.activityBA,_item.Quant)*utils._val(mostCurrent.activityBA,_item.Preco),(int) (2));
}
// The three deletes and all inserts run in one transaction. Editing an order therefore replaces
// its header, items and combos completely. If any statement throws, TransactionSuccessful is never
// reached, and EndTransaction in the finally block discards every change.
starter._vsql.BeginTransaction();
try {
starter._vsql.ExecNonQuery2("DELETE FROM PEDIDO WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedido}));
starter._vsql.ExecNonQuery2("DELETE FROM pedido_item WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedido}));
starter._vsql.ExecNonQuery2("DELETE FROM pedido_item_combo WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedido}));
// The date format must be reset here, after the key is built, so that dataPedidoLocal is stored as
// yyyy-MM-dd. Any DateTime.Date call placed between 705 and this line would use the key format
// instead.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
starter._vsql.ExecNonQuery2("INSERT INTO PEDIDO (pedidoLocal, cliente, dataPedidoLocal, horaPedidoLocal, dataEmbarque, totalPedido, operacaoVenda, operacao, observacao, ordemFornecimento, id_formaPg, tabelaPreco, condicaoPagto, naRota, filial, onAndroid, isDraft) VALUES (?,?,?,?,?,?,?,?,?,?,'',?,?,?,?,1,0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedido,_vcliente,anywheresoftware.b4a.keywords.Common.DateTime.Date(_vagora),anywheresoftware.b4a.keywords.Common.DateTime.Time(_vagora),_vembarque,(Object)(anywheresoftware.b4a.keywords.Common.Round2(_vtotal,(int) (2))),utils._getid(mostCurrent.activityBA,mostCurrent._vspoperacao.getSelectedItem()),utils._get_parametro(mostCurrent.activityBA,"PED_TIPO_PEDIDO"),utils._get_parametro(mostCurrent.activityBA,"PED_OBSERVACAO"),utils._get_parametro(mostCurrent.activityBA,"PED_ORDEM_COMPRA"),utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),utils._get_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA"),(Object)(utils._clientenarota(mostCurrent.activityBA,_vcliente)),mostCurrent._vspfilial.getSelectedItem()}));
for (_i = 0; _i <= (int) (_vitens.getSize()-1); _i++) {
_item = (pridetia.comercial.starter._peditens)(_vitens.Get(_i));
// Items are numbered inside each combo, starting at 1 per combo id. Items outside a combo are
// counted under the empty key too, but that count is never stored, because NULLIF turns the empty
// string into NULL. Example: combos A, A, none, B give seqCombo 1, 2, NULL, 1.
_vseqcombo.Put((Object)(_item.Combo),(Object)((int)(BA.ObjectToNumber(_vseqcombo.GetDefault((Object)(_item.Combo),(Object)(0))))+1));
// sequencia is the 1-based list position. Loading an order reads items back ORDER BY sequencia, so
// list order survives a save and reload. qtEmbalagem comes from preco_base for the selected table,
// product and unit, and is NULL when no row matches.
starter._vsql.ExecNonQuery2("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, preco, precoBase, quantidade, embalagem, qtEmbalagem, obs, idCombo, seqCombo) VALUES (?,?,?,?,?,?,?,(SELECT qtdeEmbalagem FROM preco_base WHERE tabela=? AND produto=? AND embalagem=?),?,NULLIF(?,''),NULLIF(?,''))",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedido,(Object)(_i+1),_item.Produto,_item.Preco,_item.PrecoBase,_item.Quant,_item.Unidade,utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),_item.Produto,_item.Unidade,_item.Obs,_item.Combo,utils._se(mostCurrent.activityBA,(_item.Combo).equals(""),"",BA.ObjectToString(_vseqcombo.Get((Object)(_item.Combo))))}));
}
// There is one combo row per combo id. Its quantity is MAX(quantidade) over the combo's items,
// which is the same value, because every item of a combo gets the quantity typed for the combo.
starter._vsql.ExecNonQuery2("INSERT INTO pedido_item_combo (pedidoLocal, idCombo, qtCombo) SELECT pedidoLocal, idCombo, MAX(quantidade) FROM pedido_item WHERE pedidoLocal=? AND idCombo IS NOT NULL GROUP BY idCombo",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vpedido}));
if ((utils._get_parametro(mostCurrent.activityBA,"GRAVA_VISITA")).equals("S")) { 
// The visit date is written as dd/MM/yyyy plus the time. The shared date format stays on
// dd/MM/yyyy after this method returns.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
starter._vsql.ExecNonQuery2("INSERT INTO visitas (cliente, data, tipo, motivo, observacao, pedido, latitude, longitude, naRota, enviado) VALUES (?,?,'P','','Pedido efetuado',?,?,?,?,'')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vcliente,anywheresoftware.b4a.keywords.Common.DateTime.Date(_vagora)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_vagora),_vpedido,starter._vlatitudeatual,starter._vlongitudeatual,(Object)(utils._clientenarota(mostCurrent.activityBA,_vcliente))}));
 };
starter._vsql.TransactionSuccessful();
} finally {
starter._vsql.EndTransaction();
}
// The screen closes only after the transaction has ended.
mostCurrent._activity.Finish();
return "";
}
}
