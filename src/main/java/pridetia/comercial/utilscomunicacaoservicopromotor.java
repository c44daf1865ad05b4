/*
 * Runs a background Android service that starts a send as soon as it is started and then again on
 * every tick of a one-minute timer. A shared static flag makes a send that finds another one in
 * progress return at once. Each send asks the server whether sending is allowed for the configured
 * user. Only on the exact reply "true" does it export unsent promoter visits, with their items and
 * stock-outage rows, as JSON, mark them sent, and then upload pending item photos one row at a
 * time. The three sends are resumable state machines that pause on HTTP jobs and resume with the
 * finished job in their result, sharing the process BA, the starter's database and location, and
 * the running flag through static fields.
 */
package pridetia.comercial;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.reflect.Method;

/**
 * Service whose lifecycle callbacks forward to named event subs through processBA, while all send
 * logic lives in static methods and nested resumable classes.
 */
public class utilscomunicacaoservicopromotor extends Service {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a service instance
     * exists.
     */
    static utilscomunicacaoservicopromotor mostCurrent;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused afterwards; every
	 * static sub and HTTP job in this file runs against it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
	public Common __c = null;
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
	public utilsconfiguracao _utilsconfiguracao = null;
	public utilsfiscal _utilsfiscal = null;
	public verdados _verdados = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	public b4xcollections _b4xcollections = null;
	/**
	 * True while a Conectar_Envio run is in progress; a call that finds it true returns an empty
	 * string at once, so a timer tick cannot start a second export over a running one.
	 */
	public static boolean _vemexecucao = false;

	/**
	 * Passed as the owner of each HTTP job created in this file.
	 */
	public static Class<?> getObject() {
		return utilscomunicacaoservicopromotor.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process setup runs only once; later creations of the service find processBA already set
        // and only create a new ServiceHelper and rebind the service.
        if (processBA == null) {
			processBA = new BA(this, null, null, "pridetia.comercial", "pridetia.comercial.utilscomunicacaoservicopromotor");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Loads the main module's process globals by reflection before any sub here runs;
                // any failure aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Indexes this class's subs by name; handleStart depends on this table to find
			// service_start.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "pridetia.comercial.utilscomunicacaoservicopromotor", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter check passes; otherwise the deferred
        // path in onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (utilscomunicacaoservicopromotor) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Old-style start callback, routed into onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter is ready, the runnable runs handleStart now and the empty statement
    	// leaves nothing else to do in that branch.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Starter service not ready yet: run create and start once the layout is available
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (utilscomunicacaoservicopromotor) Create **");
                    processBA.raiseEvent(null, "service_create");
					// service_create is raised just before this call, so service_start never runs
					// ahead of it in this deferred path.
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not restarted until
		// something starts it again, and the minute timer stops with it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Dispatches to service_start, wrapping the intent only when that sub declares a parameter;
     * nothing is raised when no such sub was indexed.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (utilscomunicacaoservicopromotor) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (utilscomunicacaoservicopromotor) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        // Detaches processBA from this instance only after service_destroy has run, reversing what
        // onCreate set up.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service can only be started.
		return null;
	}

/**
 * Builds the check-and-send state machine without a parent and runs it until its first wait, then
 * returns a wrapper the caller can wait on.
 */
public static Common.ResumableSubWrapper _conectar_envio() throws Exception{
ResumableSub_Conectar_Envio rsub = new ResumableSub_Conectar_Envio(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 checks the running flag, 1 and 3 end early with "OK" when no user is configured, 4 posts
 * the schedule check, 5 to 10 read the reply and run the export on "true", and 12 clears the flag
 * and returns.
 */
public static class ResumableSub_Conectar_Envio extends BA.ResumableSub {
public ResumableSub_Conectar_Envio(utilscomunicacaoservicopromotor parent) {
this.parent = parent;
}
utilscomunicacaoservicopromotor parent;
/**
 * Never assigned after its reset, so finished or skipped runs return "", and only the no-user exit
 * returns "OK".
 */
String _vret = "";
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_vret = "";
// The flag is set only after this test, and both later exits, state 3 and state 12, reset it.
if (_vemexecucao) {
Common.ReturnFromResumableSub(this, _vret);
return;
}
_vemexecucao = true;
break;

case 1:
this.state = 4;
// No user configured: nothing to send
if (utils._get_parametro(processBA,"USUARIO_ACESSO").equals("")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_vemexecucao = false;
Common.ReturnFromResumableSub(this, "OK");
return;

case 4:
this.state = 5;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservicopromotor.getObject());
// 150000 ms, that is 150 seconds, before the schedule check times out.
_j._getrequest().setTimeout(150000);
// Asks the server whether sending is allowed at this time
_j._poststring(utils._get_parametro(processBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+utils._get_parametro(processBA,"USUARIO_ACESSO"));
// Suspends here; resume is called again with the finished job in result[0], which state 13 stores
// back into _j.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 5;
_j = (httpjob) result[0];
break;

case 5:
this.state = 12;
// A failed request goes straight to state 12, so no export is attempted.
if (_j._success) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_vresposta = _j._getstring();
// Hides any progress dialog left open once the reply has arrived.
Common.ProgressDialogHide();
break;

case 8:
this.state = 11;
// Only the exact body "true" allows the export; "True", a trailing space or any other text falls
// through to state 11 with nothing sent.
if (_vresposta.equals("true")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_j._release();
// This run waits for the whole export, photos included, to complete before it clears the running
// flag.
Common.WaitFor("complete", processBA, this, _exportar());
this.state = 14;
return;
case 14:
this.state = 11;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
_j._release();
_vemexecucao = false;
Common.ReturnFromResumableSub(this, _vret);
return;
default:
break;
            }
        }
    }
}

/**
 * Empty handler; the waiting subs get each result through resume and their result array, not
 * through this method.
 */
public static void  _complete(int _vretc) throws Exception{
}
/**
 * Starts the photo upload state machine; its wrapper completes with 0 whether the row loop ends
 * normally or an error is caught.
 */
public static Common.ResumableSubWrapper _enviarfoto() throws Exception{
ResumableSub_EnviarFoto rsub = new ResumableSub_EnviarFoto(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Walks every visit item whose id_enviadoFoto is empty, writes up to two blob photos to cache
 * files and posts them in one multipart request per row, marking a row 'E' only after a successful
 * post.
 */
public static class ResumableSub_EnviarFoto extends BA.ResumableSub {
public ResumableSub_EnviarFoto(utilscomunicacaoservicopromotor parent) {
this.parent = parent;
}
utilscomunicacaoservicopromotor parent;
List _ximg = null;
SQL.CursorWrapper _vcursortmp = null;
int _y = 0;
byte[] _vimagem = null;
File.InputStreamWrapper _ini = null;
File.OutputStreamWrapper _out = null;
httpjob._multipartfiledata _mp = null;
httpjob _j = null;
/**
 * Step and last index for the row loop in states 4, 31 and 32; with 3 rows limit9 is 2 and _y
 * takes 0, 1 and 2.
 */
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 30;
// From here any exception jumps to state 29, which logs it and ends the whole upload, so rows
// after the failing one wait for a later run.
this.catchState = 29;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 29;
_ximg = new List();
_vcursortmp = new SQL.CursorWrapper();
// Items whose photos were not sent yet
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT (rowid) as nr_linha, cd_visita, cd_item, id_sequencia, foto1, foto2 FROM visita_promotor_item WHERE id_enviadoFoto=''"));
break;

case 4:
this.state = 27;
this.step9 = 1;
// With no rows the limit is -1, and state 31 exits at once because 0 is greater than -1.
this.limit9 = _vcursortmp.getRowCount()-1;
_y = 0;
this.state = 31;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 26;
if (_vcursortmp.getRowCount()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_vcursortmp.setPosition(_y);
_ximg.Initialize();
// Deleting first matters because the files below are opened in append mode; without it a photo
// would be written after the previous row's bytes.
File.Delete(File.getDirInternalCache(),"foto1.png");
File.Delete(File.getDirInternalCache(),"foto2.png");
break;

case 10:
this.state = 13;
if (_vcursortmp.GetBlob("foto1")!= null) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_vimagem = _vcursortmp.GetBlob("foto1");
_ini = new File.InputStreamWrapper();
_ini.InitializeFromBytesArray(_vimagem, 0, 1);
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(File.getDirInternalCache(),"foto1.png",true);
_out.WriteBytes(_vimagem,0,_vimagem.length);
_out.Flush();
_out.Close();
_mp = new httpjob._multipartfiledata();
_mp.Initialize();
_mp.Dir = File.getDirInternalCache();
_mp.FileName = "foto1.png";
// The part name joins visit, item and sequence with underscores, so visit 12, item 340 and
// sequence 2 give 12_340_2; both photos of a row get the same key.
_mp.KeyName = _vcursortmp.GetString("cd_visita")+"_"+_vcursortmp.GetString("cd_item")+"_"+_vcursortmp.GetString("id_sequencia");
_mp.ContentType = "image/png";
_ximg.Add(_mp);
break;

case 13:
this.state = 16;
if (_vcursortmp.GetBlob("foto2")!= null) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_vimagem = _vcursortmp.GetBlob("foto2");
_ini = new File.InputStreamWrapper();
_ini.InitializeFromBytesArray(_vimagem, 0, 1);
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(File.getDirInternalCache(),"foto2.png",true);
_out.WriteBytes(_vimagem,0,_vimagem.length);
_out.Flush();
_out.Close();
_mp = new httpjob._multipartfiledata();
_mp.Initialize();
_mp.Dir = File.getDirInternalCache();
_mp.FileName = "foto2.png";
_mp.KeyName = _vcursortmp.GetString("cd_visita")+"_"+_vcursortmp.GetString("cd_item")+"_"+_vcursortmp.GetString("id_sequencia");
_mp.ContentType = "image/png";
_ximg.Add(_mp);
break;

case 16:
this.state = 25;
// A row with neither blob posts nothing and stays unmarked, so the query selects it again on every
// run.
if (_ximg.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservicopromotor.getObject());
// The form fields tie the upload to the visit, the configured user and the starter's current
// coordinates, with id_tipo fixed to promotor.
_j._postmultipart(utils._get_parametro(processBA,"ENDERECO_ACESSO")+"Android.SalvarAnexo",Common.createMap(new Object[] {(Object)("cd_referencia_android"),(Object)(_vcursortmp.GetString("cd_visita")),(Object)("cd_usuario"),(Object)(utils._get_parametro(processBA,"USUARIO_ACESSO")),(Object)("nr_latitude"),(Object)(starter._vlatitudeatual),(Object)("nr_longitude"),(Object)(starter._vlongitudeatual),(Object)("id_tipo"),(Object)("promotor")}),_ximg);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 33;
return;
case 33:
this.state = 19;
_j = (httpjob) result[0];
break;

case 19:
this.state = 24;
if (_j._success) { 
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
this.state = 24;
Common.ToastMessageShow(BA.ObjectToCharSequence("Arquivo de imagem enviado."),false);
Common.LogImpl("758261565","Arquivo de imagem enviado.",0);
starter._vsql.BeginTransaction();
// Marks this item's photos as sent
starter._vsql.ExecNonQuery("UPDATE visita_promotor_item SET id_enviadoFoto='E' WHERE (rowid)="+Common.SmartStringFormatter("",_vcursortmp.GetInt("nr_linha")));
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
break;

case 23:
this.state = 24;
// On failure the row keeps its empty flag and is retried on a later run.
Common.LogImpl("758261571",_j._errormessage,0);
break;

case 24:
this.state = 25;
_j._release();
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 32;
break;

case 27:
this.state = 30;
break;

case 29:
this.state = 30;
this.catchState = 0;
Common.LogImpl("758261579",Common.LastException(processBA).getMessage(),0);
break;

case 30:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, 0);
return;

case 31:
this.state = 27;
// Loop test for the row loop; step9 is always 1 here, so only the first clause decides.
if ((step9 > 0 && _y <= limit9) || (step9 < 0 && _y >= limit9)) this.state = 6;
break;

case 32:
this.state = 31;
_y = _y + 0 + step9 ;
break;
default:
break;
            }
        } 
        catch (Exception e) {
            // With no catch state active the exception propagates; otherwise it is stored so state
            // 29 can log its message.
            if (catchState == 0) throw e;
            processBA.setLastException(e);
		   state = catchState;
        }
    }
}
}

/**
 * Starts the visit export; its wrapper completes with "OK" after a successful post, "ERRO" after a
 * failed post or when the connection flag is false, and "" when no visit is pending.
 */
public static Common.ResumableSubWrapper _exportar() throws Exception{
ResumableSub_Exportar rsub = new ResumableSub_Exportar(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * States 1 to 9 check the connection flag, 10 to 16 read credentials and address, 22 to 37 build
 * one map per unsent visit with nested item and ruptura lists, 40 to 53 build, log and post the
 * form, 56 to 62 mark the visits, and 63 waits for the photo upload.
 */
public static class ResumableSub_Exportar extends BA.ResumableSub {
public ResumableSub_Exportar(utilscomunicacaoservicopromotor parent) {
this.parent = parent;
}
utilscomunicacaoservicopromotor parent;
boolean _vconectado = false;
Phone _vfonestatus = null;
String _vusuariocodigo = "";
String _vusuariosenha = "";
String _vendacesso = "";
SQL.CursorWrapper _vcursorvisitas = null;
List _vlistexportacaovisita = null;
String _vretorno = "";
SQL.CursorWrapper _vcursorcnx = null;
int _n = 0;
String _vdtin = "";
String _vdtout = "";
Map _mapavisita = null;
List _vlistexportacaovisitaitem = null;
SQL.CursorWrapper _vcursorvisitaitem = null;
int _y = 0;
Map _mapavisitaitem = null;
List _vlistexportacaovisitaruptura = null;
String _text = "";
JSONParser.JSONGenerator _jsongeneratorvisita = null;
httpjob _j = null;
int _vretc = 0;
int step20;
int limit20;
int step35;
int limit35;
int step48;
int limit48;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_vconectado = false;
_vfonestatus = new Phone();
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
_vcursorvisitas = new SQL.CursorWrapper();
_vlistexportacaovisita = new List();
_vretorno = "";
_vconectado = true;
break;

case 1:
this.state = 4;
if ((_vfonestatus.GetDataState()).equals("CONNECTED")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_vconectado = true;
break;

case 4:
this.state = 7;
if ((_vfonestatus.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_vconectado = true;
break;

case 7:
this.state = 10;
if (!_vconectado) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, "ERRO");
return;

case 10:
this.state = 11;
_vcursorcnx = new SQL.CursorWrapper();
_vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
// Credentials and address come from the first CONFIGURACOES row only.
_vcursorcnx.setPosition(0);
_vusuariocodigo = _vcursorcnx.GetString("CD_USUARIO");
_vusuariosenha = _vcursorcnx.GetString("DS_SENHA");
break;

case 11:
this.state = 16;
// "N" selects the access address, otherwise the environment address
if ((_vcursorcnx.GetString("ID_AMBIENTE")).equals("N")) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_ACESSO");
break;

case 15:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_AMBIENTE");
break;

case 16:
this.state = 17;
_vcursorcnx.Close();
break;

case 17:
this.state = 22;
if (!starter._vsql.IsInitialized()) { 
this.state = 19;
}
break;

case 19:
this.state = 22;
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);
break;

case 22:
this.state = 23;
_vlistexportacaovisita.Initialize();
// Any visit whose id_enviado is not 'E' is pending, so visits from a failed export are sent again
// next run; under SQL rules a NULL id_enviado does not match this test.
_vcursorvisitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM visita_promotor v WHERE v.id_enviado <> 'E'"));
break;

case 23:
this.state = 38;
if (_vcursorvisitas.getRowCount()>0) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 37;
this.step20 = 1;
// Outer loop over visits: _n runs from 0 to rowCount-1 through states 65 and 66.
this.limit20 = _vcursorvisitas.getRowCount()-1;
_n = 0;
this.state = 65;
break;

case 28:
this.state = 29;
_vcursorvisitas.setPosition(_n);
_vdtin = "";
_vdtout = "";
// Check-in and check-out are read as tick values and sent as the device's date text and time text
// joined by a space.
_vdtin = DateTime.Date(_vcursorvisitas.GetLong("dt_checkin"))+" "+DateTime.Time(_vcursorvisitas.GetLong("dt_checkin"));
_vdtout = DateTime.Date(_vcursorvisitas.GetLong("dt_checkout"))+" "+DateTime.Time(_vcursorvisitas.GetLong("dt_checkout"));
_mapavisita = new Map();
_mapavisita.Initialize();
_mapavisita.Put((Object)("cd_visita"),(Object)(_vcursorvisitas.GetString("cd_visita_android")));
_mapavisita.Put((Object)("dt_checkin"),(Object)(_vdtin));
_mapavisita.Put((Object)("dt_checkout"),(Object)(_vdtout));
_mapavisita.Put((Object)("cd_cliente"),(Object)(_vcursorvisitas.GetString("cd_cliente")));
_mapavisita.Put((Object)("nr_latitude_in"),(Object)(_vcursorvisitas.GetString("nr_latitude_in")));
_mapavisita.Put((Object)("nr_longitude_in"),(Object)(_vcursorvisitas.GetString("nr_longitude_in")));
_mapavisita.Put((Object)("nr_latitude_out"),(Object)(_vcursorvisitas.GetString("nr_latitude_out")));
_mapavisita.Put((Object)("nr_longitude_out"),(Object)(_vcursorvisitas.GetString("nr_longitude_out")));
_vlistexportacaovisitaitem = new List();
_vlistexportacaovisitaitem.Initialize();
_vcursorvisitaitem = new SQL.CursorWrapper();
_vcursorvisitaitem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT * FROM visita_promotor_item WHERE cd_visita = ?",new String[]{_vcursorvisitas.GetString("cd_visita_android")}));
break;

case 29:
this.state = 32;
this.step35 = 1;
// The item loop and the ruptura loop both use _y, which each of them resets to 0 before it starts.
this.limit35 = _vcursorvisitaitem.getRowCount()-1;
_y = 0;
this.state = 67;
break;

case 31:
this.state = 68;
_vcursorvisitaitem.setPosition(_y);
_mapavisitaitem = new Map();
_mapavisitaitem.Initialize();
// The item code is sent under the key cd_fornecedor.
_mapavisitaitem.Put((Object)("cd_fornecedor"),(Object)(_vcursorvisitaitem.GetString("cd_item")));
_mapavisitaitem.Put((Object)("cd_visita"),(Object)(_vcursorvisitas.GetString("cd_visita_android")));
_mapavisitaitem.Put((Object)("id_tipo"),(Object)(_vcursorvisitaitem.GetString("id_tipo")));
_mapavisitaitem.Put((Object)("ds_observacao"),(Object)(_vcursorvisitaitem.GetString("ds_observacao")));
_vlistexportacaovisitaitem.Add(_mapavisitaitem.getObject());
break;

case 32:
this.state = 33;
_mapavisita.Put((Object)("itens"),(Object)(_vlistexportacaovisitaitem.getObject()));
_vlistexportacaovisitaruptura = new List();
_vlistexportacaovisitaruptura.Initialize();
_vcursorvisitaitem = new SQL.CursorWrapper();
// The same cursor variable is reused for the stock-outage rows once the item rows are done.
_vcursorvisitaitem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT * FROM visita_promotor_ruptura WHERE cd_visita = ?",new String[]{_vcursorvisitas.GetString("cd_visita_android")}));
break;

case 33:
this.state = 36;
this.step48 = 1;
this.limit48 = _vcursorvisitaitem.getRowCount()-1;
_y = 0;
this.state = 69;
break;

case 35:
this.state = 70;
_vcursorvisitaitem.setPosition(_y);
_mapavisitaitem = new Map();
_mapavisitaitem.Initialize();
_mapavisitaitem.Put((Object)("cd_visita"),(Object)(_vcursorvisitas.GetString("cd_visita_android")));
_mapavisitaitem.Put((Object)("cd_produto"),(Object)(_vcursorvisitaitem.GetString("cd_item")));
_mapavisitaitem.Put((Object)("qt_estoque"),(Object)(_vcursorvisitaitem.GetString("qt_estoque")));
_mapavisitaitem.Put((Object)("id_ruptura"),(Object)(_vcursorvisitaitem.GetString("id_ruptura")));
_vlistexportacaovisitaruptura.Add(_mapavisitaitem.getObject());
break;

case 36:
this.state = 66;
_mapavisita.Put((Object)("ruptura"),(Object)(_vlistexportacaovisitaruptura.getObject()));
// A visit joins the export only after both nested lists are attached, so each entry carries items
// and ruptura, either of which may be empty.
_vlistexportacaovisita.Add(_mapavisita.getObject());
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 64;
// With no pending visits nothing is posted and the photo upload below is not started; the sub
// returns the empty _vretorno.
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_text = "";
// The form body starts with user code, password and app version, and state 43 appends the visit
// JSON as the visitas field.
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+starter._vappversao;
break;

case 41:
this.state = 44;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 43;
}
break;

case 43:
this.state = 44;
_jsongeneratorvisita = new JSONParser.JSONGenerator();
_jsongeneratorvisita.Initialize2(_vlistexportacaovisita);
_text = _text+"&visitas="+_jsongeneratorvisita.ToString();
break;

case 44:
this.state = 53;
// The local copy is written only when external storage is writable, and its folder is created on
// first use.
if (File.getExternalWritable()) { 
this.state = 46;
}
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 52;
if (!File.Exists(starter._rp.GetSafeDirDefaultExternal(""),"VISITAS_ENVIADAS")) { 
this.state = 49;
}
break;

case 49:
this.state = 52;
File.MakeDir(starter._rp.GetSafeDirDefaultExternal(""),"VISITAS_ENVIADAS");
break;

case 52:
this.state = 53;
// Keeps a copy of the sent request, named after the current date and time, without the password
File.WriteString(starter._rp.GetSafeDirDefaultExternal("")+"/VISITAS_ENVIADAS",DateTime.Date(DateTime.getNow()).replace("/","-")+"-"+DateTime.Time(DateTime.getNow()).replace(":","-")+".TXT",_vendacesso+"Android.ExportarDados?"+_text.replace("&senha="+_vusuariosenha,"&senha=***"));
break;

case 53:
this.state = 54;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservicopromotor.getObject());
_j._getrequest().setTimeout(150000);
// Posted to ExportarDadosPromotor with the same 150-second timeout as the schedule check.
_j._poststring(_vendacesso+"Android.ExportarDadosPromotor",_text);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 71;
return;
case 71:
this.state = 54;
_j = (httpjob) result[0];
break;

case 54:
this.state = 63;
if (_j._success) { 
this.state = 56;
}else {
this.state = 62;
}
break;

case 56:
this.state = 57;
// Every visit in this batch is marked inside one transaction, each found by the cd_visita value
// stored in its map.
starter._vsql.BeginTransaction();
break;

case 57:
this.state = 60;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
for (int _i = 0; _i < _vlistexportacaovisita.getSize(); _i++) {
Map _mv = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _vlistexportacaovisita.Get(_i));
starter._vsql.ExecNonQuery2("UPDATE visita_promotor set id_enviado = 'E' WHERE cd_visita_android = ?",Common.ArrayToList(new Object[]{BA.ObjectToString(_mv.Get((Object)("cd_visita")))}));
}
break;

case 60:
this.state = 63;
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
_j._release();
_vretorno = "OK";
break;

case 62:
this.state = 63;
_j._release();
_vretorno = "ERRO";
break;

// Reached after both a successful and a failed post, so the photo upload runs even when the visit
// export failed.
case 63:
this.state = 64;
// Sends the pending photos and waits for that to finish
Common.WaitFor("complete", processBA, this, _enviarfoto());
this.state = 72;
return;
case 72:
this.state = 64;
_vretc = (Integer) result[0];
break;

case 64:
this.state = -1;
Common.ReturnFromResumableSub(this, _vretorno);
return;

case 65:
this.state = 37;
if ((step20 > 0 && _n <= limit20) || (step20 < 0 && _n >= limit20)) this.state = 28;
break;

case 66:
this.state = 65;
_n = _n + 0 + step20 ;
break;

case 67:
this.state = 32;
if ((step35 > 0 && _y <= limit35) || (step35 < 0 && _y >= limit35)) this.state = 31;
break;

case 68:
this.state = 67;
_y = _y + 0 + step35 ;
break;

case 69:
this.state = 36;
if ((step48 > 0 && _y <= limit48) || (step48 < 0 && _y >= limit48)) this.state = 35;
break;

case 70:
this.state = 69;
_y = _y + 0 + step48 ;
break;
default:
break;
            }
        }
    }
}

/**
 * Empty body; each job's completion is handled where its WaitFor resumes.
 */
public static void  _jobdone(httpjob _j2) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
private static Timer _vtimer1;
/**
 * Runs on every start command: the timer is created once per process and re-enabled on each start,
 * and a send begins at once, returning immediately if another run holds the flag.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Repeats the sending every minute
if (_vtimer1 == null) {
_vtimer1 = new Timer();
_vtimer1.Initialize(processBA,"vTimer1",60000L);
}
_vtimer1.setEnabled(true);
_conectar_envio();
return "";
}
/**
 * Tick handler for the vTimer1 event prefix; each tick starts a send that returns at once if the
 * previous one is still running.
 */
public static String  _vtimer1_tick() throws Exception{
_conectar_envio();
return "";
}

	/**
	 * Starts this service when a broadcast arrives, carrying the received intent in the extra
	 * b4a_internal_intent; a null intent starts the service without that extra.
	 */
	public static class utilscomunicacaoservicopromotor_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (utilscomunicacaoservicopromotor) OnReceive **");
			Intent in = new Intent(context, utilscomunicacaoservicopromotor.class);
			if (intent != null) {
				in.putExtra("b4a_internal_intent", intent);
			}
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}
	}
}
