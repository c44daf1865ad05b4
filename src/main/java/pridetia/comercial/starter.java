/*
 * Runs as the process's starter service. On its first creation it builds the shared BA context,
 * runs process-global initialization through main by reflection and raises service_create. That
 * handler opens the local SQLite database, starts logcat capture and phone-state events, and
 * connects the fused location client when location permission is already granted. Later callbacks
 * fill static fields that serve as shared process state: coordinates, fix time, the GPS flag, the
 * idle-phone flag and a bounded log buffer, which the application error handler writes to a file
 * along with device details. Check_Permissao is a resumable check that returns False when location
 * permission is missing or no fix has arrived yet.
 */
package pridetia.comercial;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

public class starter extends Service {

    /**
     * Broadcast receiver that starts this service; the received intent, when not null, is attached
     * as the b4a_internal_intent extra so the start path can pass it on.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, BA.class);
        }

    }
    /**
     * Set to the newest instance on each onCreate.
     */
    static starter mostCurrent;
	/**
	 * Process-wide BA context, created once per process in onCreate and reused by every later
	 * creation and by all the static handlers below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the service class itself, not an instance.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA context, loads the event subs and
        // runs process-global initialization; later creations go straight to wrapping the service.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "pridetia.comercial", "pridetia.comercial.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main class is found at runtime by package name plus ".main"; any reflection
                // failure is rethrown unchecked, so a missing or failing initializeProcessGlobals
                // aborts service creation.
                Class<?> jc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Loads this class's handler methods into htSubs, which handleStart later queries for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to _service_create below, which opens the database and starts the listeners.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service stops itself right after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // Legacy entry point, forwarded with zero flags and a zero start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When StarterHelper.onStartCommand returns false, a deferred runnable is queued instead;
        // it raises service_create again before handling the intent, then removes itself from the
        // wait list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so after the system kills the process the service is not recreated until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       processBA.raiseEvent(null, "service_taskremoved");
       
    }
    /**
     * Raises service_start only if a handler exists. A handler that declares parameters gets the
     * intent wrapped by StarterHelper, and one without parameters gets nothing; _service_start
     * takes one parameter, so the wrapped path runs.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * App and database version strings, assigned in _process_globals.
 */
public static String _vappversao = "";
public static String _vbdversao = "";
/**
 * Directory holding Database.db3, set to the internal files directory.
 */
public static String _vpathdb = "";
public static anywheresoftware.b4a.sql.SQL _vsql = null;
/**
 * True only while the last reported phone state was IDLE.
 */
public static boolean _vphonestate = false;
public main _main = null;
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
/**
 * Set True by each location update and False whenever the fused client reports a suspended
 * connection.
 */
public static boolean _vgpsativado = false;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
/**
 * Battery level appended to error reports after BAT; it stays 0 until something assigns it.
 */
public static int _vbaterylevel = 0;
/**
 * Latitude and longitude kept as text; "0" until the first location update, which Check_Permissao
 * treats as no fix.
 */
public static String _vlatitudeatual = "";
public static String _vlongitudeatual = "";
public static String _vhoragps = "";
public static int _vtipousuario = 0;
public static int _dcolor = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.phone.Phone _phonestatus = null;
public xuiviewsutils _xuiviewsutils = null;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public static uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _fusedlocation = null;
/**
 * Rolling logcat capture, trimmed to about 4000 characters and copied into error reports.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static fileprovider _provider = null;
public static int _selectedrow = 0;
/**
 * Action codes run 0 to 9 in order, with 99 for cancel.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_print = 0;
public static int _id_action_atualiza = 0;
public static int _id_action_avanca = 0;
public static int _id_action_retrocede = 0;
public static int _id_action_cancela = 0;
/**
 * Month abbreviations, with index 0 for January.
 */
public static String[] _vmeses = null;
/**
 * Either "T" or "F", chosen in _service_create.
 */
public static String _vtipoaparelho = "";
/**
 * Font scale, 0.75 unless a value is read from CONFIGURACOES.
 */
public static double _vfontsize = 0;
public static boolean _vclientenarota = false;
public b4xcollections _b4xcollections = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static Phone.PhoneWakeState _vphonews = null;

/**
 * Mutable record of one order line with every value kept as text; call Initialize before use so
 * the fields hold empty strings rather than null.
 */
public static class _peditens{
public boolean IsInitialized;
public String Produto;
public String Quant;
public String QuantKg;
public String Preco;
public String PrecoBase;
public String Desconto;
public String PrazoVencimento;
public String Obs;
public String Encarte;
public String Unidade;
public String Sequencia;
public String Combo;
public String Bonificado;
public void Initialize() {
IsInitialized = true;
Produto = "";
Quant = "";
QuantKg = "";
Preco = "";
PrecoBase = "";
Desconto = "";
PrazoVencimento = "";
Obs = "";
Encarte = "";
Unidade = "";
Sequencia = "";
Combo = "";
Bonificado = "";
}
@Override
 public String toString() {
  // Renders the fields through BA's generic type printer.
  return BA.TypeToString(this, false);
}}
// Saves device details and the recent log to a dated file in the external folder.
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4j.object.JavaObject _device = null;
String _erros = "";
anywheresoftware.b4a.objects.StringUtils _astr = null;
String _url = "";
// Builds a one-line device summary: manufacturer, model, product, SDK level, network operator,
// phone type, free JVM heap bytes from Runtime.getRuntime().freeMemory() and battery level, ending
// in two line breaks.
_device = new anywheresoftware.b4j.object.JavaObject();
_erros = "Fab:"+anywheresoftware.b4a.phone.Phone.getManufacturer();
_erros = _erros+", Mod:"+anywheresoftware.b4a.phone.Phone.getModel();
_erros = _erros+", Pro:"+anywheresoftware.b4a.phone.Phone.getProduct();
_erros = _erros+", SDK:"+BA.NumberToString(anywheresoftware.b4a.phone.Phone.getSdkVersion());
_erros = _erros+", OPE:"+anywheresoftware.b4a.phone.Phone.GetNetworkOperatorName();
_erros = _erros+", TYP:"+anywheresoftware.b4a.phone.Phone.GetPhoneType();
_erros = _erros+", MEM:"+BA.ObjectToString(_device.InitializeStatic("java.lang.Runtime").RunMethodJO("getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("freeMemory",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_erros = _erros+", BAT:"+BA.NumberToString(_vbaterylevel)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
// Blocks the calling thread for 500 ms, then stops the logcat capture and appends the stack trace
// to the buffered log.
_device.InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{(Object)(500L)});
_logcat.LogCatStop();
_logs.Append(_stacktrace);
try {
_astr = new anywheresoftware.b4a.objects.StringUtils();
// Joins the USUARIO_ACESSO parameter as vendedor, the buffered log, the current date and time, and
// the device details into a query string, then URL-encodes it as UTF-8 before writing.
_url = _astr.EncodeUrl("vendedor="+utils._get_parametro(processBA,"USUARIO_ACESSO")+"&erro="+_logs.ToString()+"&data="+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"&detalhes="+_erros,"UTF8");
// The file name joins the day of month and the month number with no separator, so a later error on
// the same day and month replaces the earlier file.
anywheresoftware.b4a.keywords.Common.File.WriteString(_rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".txt",_url);
 } 
       catch (Exception e114) {
			// A failure while encoding or writing is logged and swallowed, and the handler still
			// returns True.
			processBA.setLastException(e114);
anywheresoftware.b4a.keywords.Common.LogImpl("71376279",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Starts the check at once and returns a wrapper the caller can Wait For. The result is True only
 * when fine-location permission is granted and a fix has been stored.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _check_permissao() throws Exception{
ResumableSub_Check_Permissao rsub = new ResumableSub_Check_Permissao(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine: 1 checks permission, 3 and 12 ask the user, 6 opens settings and requests
 * permission, 7 returns False, 8 checks the coordinates, 10 and 13 warn and return False, and 11
 * returns True.
 */
public static class ResumableSub_Check_Permissao extends BA.ResumableSub {
public ResumableSub_Check_Permissao(pridetia.comercial.starter parent) {
this.parent = parent;
}
pridetia.comercial.starter parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state; states that wait on a dialog return early and are resumed later
    // with the answer in result[0].
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// Missing permission takes the dialog branch, which always ends in state 7 and returns False,
// whatever the user answers.
if (_rp.Check(_rp.PERMISSION_ACCESS_FINE_LOCATION)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Sem permissão para acessar o GPS, deseja ativar esse recurso?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
// Suspends until msgbox_result fires; resume then continues in state 12.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 4;
_result = (int) result[0];
;
if (true) break;

case 4:
this.state = 7;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Opens the system location settings and also requests the runtime permission; neither outcome is
// awaited, so the caller must run the check again.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_gps1.getLocationSettingsIntent()));
_rp.CheckAndRequest(processBA,_rp.PERMISSION_ACCESS_FINE_LOCATION);
 if (true) break;

case 7:
this.state = 8;
;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 8:
this.state = 11;
// A coordinate still equal to "0" means no location update has arrived since the process started.
if (_vlatitudeatual.equals("0") || _vlongitudeatual.equals("0")) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Não foi possivel capturar as coordenadas do GPS. Tente ativa-lo."),BA.ObjectToCharSequence("Atenção"),"OK","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 11;
_result = (int) result[0];
;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 11:
this.state = -1;
;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;

            }
        }
    }
}
/**
 * Has no body; dialog answers reach Check_Permissao through its WaitFor on this event.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _fusedlocation_connectionfailed(int _connectionresult) throws Exception{
// Reconnect when the connection failed with result code 7
switch (BA.switchObjectToInt(_connectionresult,(Object)(7))) {
// switchObjectToInt returns 0 when the code equals 7 and -1 otherwise, so code 7 logs and
// reconnects, and any other code falls to the default branch and does nothing.
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("71179651","Fusion Conectou..",0);
_fusedlocation.Connect();
 break; }
default: {
 break; }
}
;
return "";
}
public static String  _fusedlocation_connectionsuccess() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _req = null;
_req = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_req.Initialize();
// 3 minutes between updates
_req.SetInterval((long) (180000));
// 102 = balanced power accuracy
_req.SetPriority(102);
// An update also requires a movement of at least 5 meters.
_req.SetSmallestDisplacement((float) (5));
// Updates are requested only after a successful connection, so none arrive before
// ConnectionSuccess.
_fusedlocation.RequestLocationUpdates(_req.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("71114119","Connection Sucess",0);
return "";
}
public static String  _fusedlocation_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// Overwrites the shared coordinates, so they leave the "0" sentinel once a fix arrives.
_vlatitudeatual = BA.NumberToString(_location1.getLatitude());
_vlongitudeatual = BA.NumberToString(_location1.getLongitude());
// The fix time is stored as a formatted time of day only.
_vhoragps = anywheresoftware.b4a.keywords.Common.DateTime.Time(_location1.getTime());
_vgpsativado = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _cause) throws Exception{
// Index mapping: cause 2 gives case 0, cause 1 gives case 1, and any other cause goes to default.
// Every branch clears the GPS flag, and the first two also log the reason.
switch (BA.switchObjectToInt(_cause,(Object)(2),(Object)(1))) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("71245187","ConnectionSuspended:NETWORK_LOST",0);
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("71245190","ConnectionSuspended:SERVICE_DISCONNECTED",0);
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
// The _enabled argument is not read; the current state is queried from the GPS object instead and
// only logged.
if (_gps1.getGPSEnabled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("71507330","Ligou GPS",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("71507332","Desigou GPS",0);
 };
return "";
}
public static String  _logcat_logcatdata(byte[] _data,int _length) throws Exception{
// Appends each logcat chunk, decoded as UTF-8.
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_length,"UTF8"));
// Keep only the most recent part of the log
if (_logs.getLength()>5000) { 
// Example: at 5200 characters the first 1200 are removed, leaving the last 4000.
_logs.Remove((int) (0),_logs.getLength()-4000);
 };
return "";
}
public static String  _pe_phonestatechanged(String _state,String _phonenumber,anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
// Any state other than IDLE clears the flag.
if ((_state).equals("IDLE")) { 
_vphonestate = anywheresoftware.b4a.keywords.Common.True;
 }else {
_vphonestate = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _process_globals() throws Exception{
// Sets the starting value of each process-wide field. The "0" coordinates and the 0.75 font scale
// here are the defaults that Check_Permissao and _service_create rely on.
_vappversao = "2024080101";
_vbdversao = "2023020101";
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_vsql = new anywheresoftware.b4a.sql.SQL();
_vphonestate = anywheresoftware.b4a.keywords.Common.False;
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
_gps1 = new anywheresoftware.b4a.gps.GPS();
_vbaterylevel = (int) (0);
_vlatitudeatual = "0";
_vlongitudeatual = "0";
_vhoragps = "";
_vtipousuario = (int) (1);
_vphonews = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Theme color kept as a packed color int.
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (11),(int) (67),(int) (81));
// -1 before any row is picked.
_selectedrow = (int) (-1);
_id_action_home = (int) (0);
_id_action_novo = (int) (1);
_id_action_altera = (int) (2);
_id_action_exclui = (int) (3);
_id_action_consulta = (int) (4);
_id_action_salva = (int) (5);
_id_action_print = (int) (6);
_id_action_atualiza = (int) (7);
_id_action_avanca = (int) (8);
_id_action_retrocede = (int) (9);
_id_action_cancela = (int) (99);
_vmeses = new String[]{"Jan","Fev","Mar","Abr","Mai","Jun","Jul","Ago","Set","Out","Nov","Dez"};
_vtipoaparelho = "";
_vfontsize = 0.75;
_vclientenarota = anywheresoftware.b4a.keywords.Common.False;
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_phonestatus = new anywheresoftware.b4a.phone.Phone();
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_fusedlocation = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// The log buffer is initialized before logcat starts, because logcat data is appended to it.
_gps1.Initialize("GPS");
_logs.Initialize();
// The filter keeps fatal messages from all tags plus verbose output from the B4A tag.
_logcat.LogCatStart(processBA,new String[]{"-v","long","*:F","B4A:v"},"logcat");
_pe.InitializeWithPhoneState(processBA,"PE",_phoneid);
// On first run, copies the bundled database from assets; an existing copy is left as it is.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,"Database.db3")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db3",_vpathdb,"Database.db3");
 };
// Copies the working database to a second file in the same internal directory; a failure is only
// logged.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DatabasePrideTia.db3");
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("7786448",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
// Opens the database without the create flag, relying on the copy above.
_vsql.Initialize(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
// Initial guess from utils, overridden below by the stored TIPO_APARELHO when that query succeeds:
// "Telefone" gives "F", anything else gives "T".
if (utils._get_tipoaparelho(processBA)>6) { 
_vtipoaparelho = "T";
 }else {
_vtipoaparelho = "F";
 };
try {
// Adds the font column to databases that lack it; once the column exists the ALTER throws, so
// repeated starts only log an error.
_vsql.ExecNonQuery("ALTER TABLE CONFIGURACOES ADD PERC_FONTE DOUBLE(5,2) DEFAULT(0.75)");
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("7786462",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the first row, and a NULL value gives 0.8. With no rows setPosition fails, the exception
// is logged, and _vfontsize keeps 0.75.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_vsql.ExecQuery("SELECT ifnull(PERC_FONTE,0.8) as PERC_FONTE FROM CONFIGURACOES")));
_cur.setPosition((int) (0));
_vfontsize = _cur.GetDouble("PERC_FONTE");
_cur.Close();
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.LogImpl("7786472",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_vsql.ExecQuery("SELECT TIPO_APARELHO FROM CONFIGURACOES")));
_cur.setPosition((int) (0));
if ((_cur.GetString2((int) (0))).equals("Telefone")) { 
_vtipoaparelho = "F";
 }else {
_vtipoaparelho = "T";
 };
_cur.Close();
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("7786486",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
// The fused client is initialized and connected only when permission is already granted; otherwise
// no location updates start during this creation.
if (_rp.Check(_rp.PERMISSION_ACCESS_FINE_LOCATION)) { 
_fusedlocation.Initialize(processBA,"FusedLocation");
_fusedlocation.Connect();
 };
_provider._initialize(processBA);
return "";
}
/**
 * Empty; onDestroy raises no event that reaches it.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Empty, though handleStart still wraps the intent for it because it declares a parameter.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Reached from onTaskRemoved and does nothing.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
}
