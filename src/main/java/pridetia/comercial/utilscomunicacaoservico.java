/*
 * Runs as an Android service that uploads locally stored sales data to a remote HTTP server on a
 * fixed timer and imports the server's budget and stock replies into local tables. Android
 * lifecycle callbacks drive the B4A runtime held in the static processBA, which raises
 * service_create, service_start and service_destroy into the underscore-prefixed static methods.
 * The start handler enables a timer whose tick calls _conectar_envio; that checks a server-side
 * time window and then starts _exportar, which builds form bodies with JSON payloads from the
 * SQLite tables, posts them and marks rows as sent, and for type "P" finally calls
 * _atualiza_estoque. Each long operation is a resumable state machine that returns at every HTTP
 * wait and is resumed with the finished job. The subs reach the shared database handle, the
 * parameter store and the date helpers through mostCurrent.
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
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The Android component holds almost no business state of its own; what must persist lives in
 * static fields, so an instance destroyed and later recreated carries on with the same processBA
 * and the same timer.
 */
public class utilscomunicacaoservico extends Service
{
    /**
     * Created by the first onCreate in a process and only built when it is null, so later
     * creations reuse it; it holds the table of handler methods, the bound service and the paused
     * flag, and every event raise and WaitFor in this class goes through it.
     */
    public static BA processBA;
    /**
     * Wraps this instance for the runtime; it is rebuilt on every onCreate and handed to the
     * start-intent handling in handleStart.
     */
    private ServiceHelper _service;
    /**
     * Set in onCreate and cleared in onDestroy. The resumable subs read _starter, _utils and
     * _dateutils1 through it, and reading an instance field through a null reference throws, so
     * they depend on the service being alive while they run.
     */
    static utilscomunicacaoservico mostCurrent;
    /**
     * The fields from here on name the app's other modules. The constructor sets each of them to
     * null, and the code below reaches _starter, _utils and _dateutils1 only through mostCurrent.
     */
    public Common __c;
    public encoding _encoding;
    public esc_pos _esc_pos;
    public dateutils _dateutils;
    public main _main;
    public starter _starter;
    public digitacaopedido _digitacaopedido;
    public consulta_fila_impressao _consulta_fila_impressao;
    public consultaacompanhamento _consultaacompanhamento;
    public consultaaprovacao _consultaaprovacao;
    public consultaaprovacaobonificacao _consultaaprovacaobonificacao;
    public consultaaprovacaopagador _consultaaprovacaopagador;
    public consultacomissoes _consultacomissoes;
    public consultadadoscadastrais _consultadadoscadastrais;
    public consultadashboard _consultadashboard;
    public consultafotos _consultafotos;
    public consultamensagem _consultamensagem;
    public consultanotasfiscais _consultanotasfiscais;
    public consultapedidos _consultapedidos;
    public consultapedidositem _consultapedidositem;
    public consultapromocoes _consultapromocoes;
    public consultaresumo _consultaresumo;
    public consultaresumopedidos _consultaresumopedidos;
    public consultarotamapa _consultarotamapa;
    public consultaroteriosvendedores _consultaroteriosvendedores;
    public consultatabelaestoque _consultatabelaestoque;
    public consultatitulosaberto _consultatitulosaberto;
    public consultatitulossupervisor _consultatitulossupervisor;
    public consultaverba _consultaverba;
    public dateutils1 _dateutils1;
    public dbutils _dbutils;
    public digitacaocadastrocliente _digitacaocadastrocliente;
    public digitacaoestoqueruptura _digitacaoestoqueruptura;
    public digitacaofechamento _digitacaofechamento;
    public digitacaoordenarroteiro _digitacaoordenarroteiro;
    public digitacaopedidolistagem _digitacaopedidolistagem;
    public digitacaopesquisa _digitacaopesquisa;
    public digitacaopesquisalistagem _digitacaopesquisalistagem;
    public digitacaoprevisao _digitacaoprevisao;
    public digitacaopromotor _digitacaopromotor;
    public digitacaovisitanegativa _digitacaovisitanegativa;
    public digitacaovisitapromotor _digitacaovisitapromotor;
    public listagemverba _listagemverba;
    public menuclientelistanew _menuclientelistanew;
    public menuclienteselecionado _menuclienteselecionado;
    public menuclienteselecionadopromotor _menuclienteselecionadopromotor;
    public menuclienteslista _menuclienteslista;
    public menuclienteslistaold _menuclienteslistaold;
    public menuconsultas _menuconsultas;
    public notificationservice _notificationservice;
    public notify _notify;
    public utils _utils;
    public utilsatualizaversao _utilsatualizaversao;
    public utilscomunicacao2 _utilscomunicacao2;
    public utilscomunicacaoservicopromotor _utilscomunicacaoservicopromotor;
    public utilsconfiguracao _utilsconfiguracao;
    public utilsfiscal _utilsfiscal;
    public verdados _verdados;
    public httputils2service _httputils2service;
    public xuiviewsutils _xuiviewsutils;
    public b4xcollections _b4xcollections;
    
    /**
     * Android creates the service through this public no-argument constructor; it only clears the
     * module references, and all runtime setup waits for onCreate.
     */
    public utilscomunicacaoservico() {
        this.__c = null;
        this._encoding = null;
        this._esc_pos = null;
        this._dateutils = null;
        this._main = null;
        this._starter = null;
        this._digitacaopedido = null;
        this._consulta_fila_impressao = null;
        this._consultaacompanhamento = null;
        this._consultaaprovacao = null;
        this._consultaaprovacaobonificacao = null;
        this._consultaaprovacaopagador = null;
        this._consultacomissoes = null;
        this._consultadadoscadastrais = null;
        this._consultadashboard = null;
        this._consultafotos = null;
        this._consultamensagem = null;
        this._consultanotasfiscais = null;
        this._consultapedidos = null;
        this._consultapedidositem = null;
        this._consultapromocoes = null;
        this._consultaresumo = null;
        this._consultaresumopedidos = null;
        this._consultarotamapa = null;
        this._consultaroteriosvendedores = null;
        this._consultatabelaestoque = null;
        this._consultatitulosaberto = null;
        this._consultatitulossupervisor = null;
        this._consultaverba = null;
        this._dateutils1 = null;
        this._dbutils = null;
        this._digitacaocadastrocliente = null;
        this._digitacaoestoqueruptura = null;
        this._digitacaofechamento = null;
        this._digitacaoordenarroteiro = null;
        this._digitacaopedidolistagem = null;
        this._digitacaopesquisa = null;
        this._digitacaopesquisalistagem = null;
        this._digitacaoprevisao = null;
        this._digitacaopromotor = null;
        this._digitacaovisitanegativa = null;
        this._digitacaovisitapromotor = null;
        this._listagemverba = null;
        this._menuclientelistanew = null;
        this._menuclienteselecionado = null;
        this._menuclienteselecionadopromotor = null;
        this._menuclienteslista = null;
        this._menuclienteslistaold = null;
        this._menuconsultas = null;
        this._notificationservice = null;
        this._notify = null;
        this._utils = null;
        this._utilsatualizaversao = null;
        this._utilscomunicacao2 = null;
        this._utilscomunicacaoservicopromotor = null;
        this._utilsconfiguracao = null;
        this._utilsfiscal = null;
        this._verdados = null;
        this._httputils2service = null;
        this._xuiviewsutils = null;
        this._b4xcollections = null;
    }
    
    /**
     * Returns the class object that each httpjob below receives in its initializer as its owning
     * module.
     */
    public static Class<?> getObject() {
        return utilscomunicacaoservico.class;
    }
    
    /**
     * Publishes the instance through mostCurrent before anything else, so handlers raised later in
     * this method can already reach it.
     */
    public void onCreate() {
        super.onCreate();
        utilscomunicacaoservico.mostCurrent = this;
        // Process-wide setup happens only once: onDestroy clears the service and mostCurrent but
        // leaves processBA in place, so a recreated service skips this block.
        if (utilscomunicacaoservico.processBA == null) {
            utilscomunicacaoservico.processBA = new BA(this, null, null, "pridetia.comercial", "pridetia.comercial.utilscomunicacaoservico");
            // In the runtime's shell mode the SHELL event is raised before the process globals are
            // initialized.
            if (BA.isShellModeRuntimeCheck(utilscomunicacaoservico.processBA)) {
                utilscomunicacaoservico.processBA.raiseEvent2((Object)null, true, "SHELL", false, new Object[0]);
            }
            try {
                // Finds the main module's initializeProcessGlobals by reflection, using the
                // package name known at run time, and calls it statically; a missing class or
                // method, or any failure inside it, is rethrown unchecked and aborts service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs with this class's handler methods; handleStart relies on that table to
            // find service_start and to inspect its parameters.
            utilscomunicacaoservico.processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Repeated on every creation because both the helper and the service bound into processBA
        // belong to this instance, and onDestroy removes the service binding.
        this._service = new ServiceHelper((Service)this);
        utilscomunicacaoservico.processBA.service = (Service)this;
        if (BA.isShellModeRuntimeCheck(utilscomunicacaoservico.processBA)) {
            utilscomunicacaoservico.processBA.raiseEvent2((Object)null, true, "CREATE", true, new Object[] { "pridetia.comercial.utilscomunicacaoservico", utilscomunicacaoservico.processBA, this._service, Common.Density });
        }
        // When the starter helper allows it, service_create is raised right away; otherwise
        // onStartCommand raises it later through the queued runnable, just before the first start
        // is handled.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(utilscomunicacaoservico.processBA, false)) {
            utilscomunicacaoservico.processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (utilscomunicacaoservico) Create ***");
            utilscomunicacaoservico.processBA.raiseEvent((Object)null, "service_create", new Object[0]);
        }
        // The oncreate hook runs last, after the create event has either been raised or deferred.
        utilscomunicacaoservico.processBA.runHook("oncreate", (Object)this, (Object[])null);
    }
    
    /**
     * Legacy entry point forwarded to onStartCommand with zero flags and start id, so both paths
     * share one start routine.
     */
    public void onStart(final Intent intent, final int startId) {
        this.onStartCommand(intent, 0, 0);
    }
    
    /**
     * Either hands handleStart to the starter helper to run now or, when the helper declines,
     * queues a runnable that first completes the deferred create and then handles the start,
     * keeping create before start on that path.
     */
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(utilscomunicacaoservico.processBA, new Runnable() {
            @Override
            public void run() {
                utilscomunicacaoservico.this.handleStart(intent);
            }
        })) {
            // The queued runnable unpauses the runtime, raises service_create, handles the start
            // intent and only then removes itself from the helper's wait list.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    utilscomunicacaoservico.processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (utilscomunicacaoservico) Create **");
                    utilscomunicacaoservico.processBA.raiseEvent((Object)null, "service_create", new Object[0]);
                    utilscomunicacaoservico.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // The hook receives the intent, flags and start id unchanged, after the start has been run
        // or queued.
        utilscomunicacaoservico.processBA.runHook("onstartcommand", (Object)this, (Object[])new Object[] { intent, flags, startId });
        // Returns 2, the platform's START_NOT_STICKY, so Android does not recreate the service on
        // its own after killing the process.
        return 2;
    }
    
    public void onTaskRemoved(final Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    
    /**
     * Dispatches service_start only if the module defines it, choosing the argument list from the
     * handler's parameter count: with a parameter it receives the start intent wrapped by the
     * starter helper, without one it is called bare, and a module with no handler ignores the
     * start.
     */
    private void handleStart(final Intent intent) {
        BA.LogInfo("** Service (utilscomunicacaoservico) Start **");
        final Method sub = utilscomunicacaoservico.processBA.htSubs.get("service_start");
        if (sub != null) {
            if (sub.getParameterTypes().length > 0) {
                final IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, this._service, utilscomunicacaoservico.processBA);
                utilscomunicacaoservico.processBA.raiseEvent((Object)null, "service_start", iw);
            }
            else {
                utilscomunicacaoservico.processBA.raiseEvent((Object)null, "service_start", new Object[0]);
            }
        }
    }
    
    /**
     * Raises service_destroy while mostCurrent is still set, then detaches the instance and pauses
     * the runtime; processBA is kept, so a later onCreate skips process setup.
     */
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (utilscomunicacaoservico) Destroy **");
        utilscomunicacaoservico.processBA.raiseEvent((Object)null, "service_destroy", new Object[0]);
        utilscomunicacaoservico.processBA.service = null;
        utilscomunicacaoservico.mostCurrent = null;
        utilscomunicacaoservico.processBA.setActivityPaused(true);
        utilscomunicacaoservico.processBA.runHook("ondestroy", (Object)this, (Object[])null);
    }
    
    /**
     * Binding is refused by returning null; the service can only be started.
     */
    public IBinder onBind(final Intent intent) {
        return null;
    }
    
    public static String _process_globals() throws Exception {
        return "";
    }
    
    /**
     * service_create needs no work here because the timer is built lazily in _service_start.
     */
    public static String _service_create() throws Exception {
        return "";
    }
    
    /**
     * Starts the stock import and returns as soon as its request is posted; with no wrapper
     * returned the caller cannot wait for the import, and errors after the first wait surface in
     * later resume calls rather than here.
     */
    public static void _atualiza_estoque(final String _vendacesso, final String _usuariocodigo, final String _usuariosenha) throws Exception {
        new ResumableSub_Atualiza_Estoque(null, _vendacesso, _usuariocodigo, _usuariosenha).resume(utilscomunicacaoservico.processBA, (Object[])null);
    }
    
    /**
     * Runs the sub synchronously up to its first wait or return, then wraps it so a caller can
     * Wait For its completion value; the timer tick ignores the wrapper.
     */
    public static Common.ResumableSubWrapper _conectar_envio(final String _tipo) throws Exception {
        final ResumableSub_Conectar_Envio rsub = new ResumableSub_Conectar_Envio(null, _tipo);
        rsub.resume(utilscomunicacaoservico.processBA, (Object[])null);
        return (Common.ResumableSubWrapper)AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (Object)rsub);
    }
    
    /**
     * Same pattern as _conectar_envio; the completion value is "ERRO" from an early exit,
     * otherwise _vretorno, which is "OK", "ERRO" or, when nothing was posted, an empty string.
     */
    public static Common.ResumableSubWrapper _exportar(final String _tipo) throws Exception {
        final ResumableSub_Exportar rsub = new ResumableSub_Exportar(null, _tipo);
        rsub.resume(utilscomunicacaoservico.processBA, (Object[])null);
        return (Common.ResumableSubWrapper)AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (Object)rsub);
    }
    
    /**
     * Empty handler: completed jobs reach the resumable subs through their WaitFor on jobdone,
     * which passes the job back as the first resume result.
     */
    public static void _jobdone(final httpjob _j) throws Exception {
    }
    
    public static String _service_destroy() throws Exception {
        return "";
    }
    
    /**
     * Static, so it outlives a single service instance; created on the first start only, which
     * means a later start re-enables the same timer instead of adding a second one.
     */
    private static Timer _vtimer1;
    
    public static String _service_start(final IntentWrapper _startingintent) throws Exception {
        // Triggers an automatic send every two minutes
        if (_vtimer1 == null) {
            _vtimer1 = new Timer();
            // Ticks are raised under the event prefix vTimer1, which the runtime routes to
            // _vtimer1_tick; the interval is given in milliseconds.
            _vtimer1.Initialize(utilscomunicacaoservico.processBA, "vTimer1", 120000L);
        }
        // Enabling on every start also reactivates a timer that was disabled; the starting intent
        // itself is not used.
        _vtimer1.setEnabled(true);
        return "";
    }
    
    /**
     * Passes "T", which lets _exportar send orders older than the configured minute threshold and
     * skips the stock import that only "P" triggers. The tick does not wait for completion, so a
     * later tick can start another run while an earlier one is still waiting on the network.
     */
    public static String _vtimer1_tick() throws Exception {
        _conectar_envio("T");
        return "";
    }
    
    static {
        // Resets the shared references when the class loads; onCreate then treats a null processBA
        // as a fresh process.
        utilscomunicacaoservico.processBA = null;
        utilscomunicacaoservico.mostCurrent = null;
    }
    
    /**
     * State machine for the stock import: each resume call loops through numbered states until it
     * posts a request and returns to wait, or reaches state -1. It defines no catch states, so a
     * failed JSON parse or SQL statement escapes from resume.
     */
    public static class ResumableSub_Atualiza_Estoque extends BA.ResumableSub
    {
        /**
         * Base address to which the endpoint name is appended; the credentials go into the form
         * body.
         */
        String _vendacesso;
        String _vusuariocodigo;
        String _vusuariosenha;
        String _text;
        httpjob _j;
        JSONParser _p;
        List _vlistestoque;
        /**
         * Loop index and bounds of the translated for loop over products: n runs from 0 to
         * limitEstoque, which is the list size minus one, with step 1.
         */
        int _n;
        Map _vmapproduto;
        int limitEstoque;
        int stepEstoque;
        /**
         * The static starter passes null here and the states only use static members, so this
         * reference is not read.
         */
        utilscomunicacaoservico parent;
        
        public ResumableSub_Atualiza_Estoque(final utilscomunicacaoservico parent, final String _vendacesso, final String _usuariocodigo, final String _usuariosenha) {
            this.parent = parent;
            this._text = "";
            this._vendacesso = _vendacesso;
            this._vusuariocodigo = _usuariocodigo;
            this._vusuariosenha = _usuariosenha;
        }
        
        /**
         * Each case sets the next state before acting, so continue moves on within the same call
         * and a return after WaitFor resumes at the stored state once the job finishes.
         */
        @Override
        public void resume(final BA ba, final Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        return;
                    }
                    case 0: {
                        this.state = 1;
                        this._text = "";
                        // Form body vendedor=<code>&senha=<password>; for example code 15 and
                        // password abc give vendedor=15&senha=abc.
                        this._text = "vendedor=" + this._vusuariocodigo;
                        this._text = this._text + "&senha=" + this._vusuariosenha;
                        (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                        // Timeout of 150000 milliseconds, that is 150 seconds, for this single
                        // request.
                        this._j._getrequest().setTimeout(150000);
                        this._j._poststring(this._vendacesso + "Android.ImportarSaldoEstoque", this._text);
                        // Suspends here; the runtime calls resume again with the finished job in
                        // result[0], and state 15 stores it before state 1 tests for success.
                        Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                        this.state = 15;
                        return;
                    }
                    case 1: {
                        this.state = 14;
                        // A failed request skips the import and only releases the job in state 13,
                        // leaving the stored stock untouched.
                        if (this._j._success) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 13;
                        continue;
                    }
                    case 3: {
                        this.state = 4;
                        (this._p = new JSONParser()).Initialize(this._j._getstring());
                        this._vlistestoque = new List();
                        this._vlistestoque = this._p.NextArray();
                        continue;
                    }
                    case 4: {
                        this.state = 11;
                        // An empty array leaves pronta_entrega_estoque as it was, because the
                        // delete only happens when at least one row will be inserted.
                        if (this._vlistestoque.getSize() > 0) {
                            this.state = 6;
                            continue;
                        }
                        continue;
                    }
                    case 6: {
                        this.state = 7;
                        // The delete and all inserts run in one transaction that state 10 commits
                        // only after the loop has finished.
                        utilscomunicacaoservico.mostCurrent._starter._vsql.BeginTransaction();
                        utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pronta_entrega_estoque;");
                        continue;
                    }
                    case 7: {
                        this.state = 10;
                        // Loop set-up: step 1, limit size minus one, start at 0; state 16 tests
                        // the bound and state 17 advances. Example: three products give limit 2
                        // and indexes 0, 1 and 2.
                        this.stepEstoque = 1;
                        this.limitEstoque = this._vlistestoque.getSize() - 1;
                        this._n = 0;
                        this.state = 16;
                        continue;
                    }
                    case 9: {
                        this.state = 17;
                        this._vmapproduto = new Map();
                        // Each array entry is wrapped as a map so its keys can be read with
                        // defaults.
                        this._vmapproduto = (Map)AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)this._vlistestoque.Get(this._n));
                        // Values are concatenated without quotes, so each is taken as an SQL
                        // literal; for {"produto": 501, "saldoEstoque": 12} the statement is
                        // INSERT INTO pronta_entrega_estoque (produto, saldoEstoque)
                        // VALUES(501,12);
                        utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("INSERT INTO pronta_entrega_estoque (produto, saldoEstoque) VALUES(" + BA.ObjectToString(this._vmapproduto.GetDefault((Object)"produto", (Object)"")) + "," + BA.ObjectToString(this._vmapproduto.GetDefault((Object)"saldoEstoque", (Object)"")) + ");");
                        continue;
                    }
                    case 10: {
                        this.state = 11;
                        // Committing and ending here makes the delete and every insert take effect
                        // together.
                        utilscomunicacaoservico.mostCurrent._starter._vsql.TransactionSuccessful();
                        utilscomunicacaoservico.mostCurrent._starter._vsql.EndTransaction();
                        continue;
                    }
                    case 11: {
                        this.state = 14;
                        // The job is released on the success path after the table work, and in
                        // state 13 on the failure path.
                        this._j._release();
                        continue;
                    }
                    case 13: {
                        this.state = 14;
                        this._j._release();
                        continue;
                    }
                    case 14: {
                        this.state = -1;
                        continue;
                    }
                    case 15: {
                        this.state = 1;
                        // Picks up the completed job handed back by WaitFor before the success
                        // test.
                        this._j = (httpjob)result[0];
                        continue;
                    }
                    case 16: {
                        this.state = 10;
                        // General form of the loop test for either step sign; with step 1 it
                        // reduces to n <= limitEstoque, and an empty list never reaches it because
                        // state 4 already branched away.
                        if ((this.stepEstoque > 0 && this._n <= this.limitEstoque) || (this.stepEstoque < 0 && this._n >= this.limitEstoque)) {
                            this.state = 9;
                            continue;
                        }
                        continue;
                    }
                    case 17: {
                        this.state = 16;
                        // Advances the index by the step; the added zero has no effect on the
                        // value.
                        this._n = this._n + 0 + this.stepEstoque;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Gate before an upload: ends at once when no user is configured, asks the server whether
     * sending is allowed now, and only then starts _exportar. The value handed back is "OK" when
     * no user is set and otherwise the empty _vret.
     */
    public static class ResumableSub_Conectar_Envio extends BA.ResumableSub
    {
        String _vtipo;
        String _vret;
        httpjob _j;
        String _vresposta;
        utilscomunicacaoservico parent;
        
        public ResumableSub_Conectar_Envio(final utilscomunicacaoservico parent, final String _vtipo) {
            this.parent = parent;
            this._vret = "";
            this._vresposta = "";
            this._vtipo = _vtipo;
        }
        
        @Override
        public void resume(final BA ba, final Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)null);
                        return;
                    }
                    case 0: {
                        this.state = 1;
                        this._vret = "";
                        continue;
                    }
                    case 1: {
                        this.state = 6;
                        // An empty USUARIO_ACESSO parameter means no login is stored; the sub ends
                        // with "OK" without any network call.
                        if (utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "USUARIO_ACESSO").equals("")) {
                            this.state = 3;
                            continue;
                        }
                        continue;
                    }
                    case 3: {
                        this.state = 6;
                        Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)"OK");
                        return;
                    }
                    case 6: {
                        this.state = 7;
                        continue;
                    }
                    case 7: {
                        this.state = 22;
                        // While FORM_PEDIDO_CARREGADO is "S" the whole check and export are
                        // skipped and the sub ends with the empty result from state 22.
                        if (!utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "FORM_PEDIDO_CARREGADO").equals("S")) {
                            this.state = 9;
                            continue;
                        }
                        continue;
                    }
                    case 9: {
                        this.state = 10;
                        (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                        this._j._getrequest().setTimeout(150000);
                        // Posts vendedor=<USUARIO_ACESSO> to ENDERECO_ACESSO followed by
                        // EXT.ValidarHorario; both values come from the parameter store, not from
                        // the CONFIGURACOES row that _exportar reads.
                        this._j._poststring(utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "ENDERECO_ACESSO") + "EXT.ValidarHorario", "vendedor=" + utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "USUARIO_ACESSO"));
                        // Suspends until the validation request completes; state 23 stores the
                        // returned job and continues at state 10.
                        Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                        this.state = 23;
                        return;
                    }
                    case 10: {
                        this.state = 21;
                        // On a failed request nothing is exported and the flow goes to state 21,
                        // which releases the job.
                        if (this._j._success) {
                            this.state = 12;
                            continue;
                        }
                        continue;
                    }
                    case 12: {
                        this.state = 13;
                        // The reply body is kept as text, and the progress dialog is hidden as
                        // soon as any successful reply arrives, whatever it says.
                        this._vresposta = this._j._getstring();
                        Common.ProgressDialogHide();
                        continue;
                    }
                    case 13: {
                        this.state = 20;
                        // Only the exact body true, lowercase and without surrounding whitespace,
                        // leads towards an export; any other answer falls through to state 20.
                        if (this._vresposta.equals("true")) {
                            this.state = 15;
                            continue;
                        }
                        continue;
                    }
                    case 15: {
                        this.state = 16;
                        this._j._release();
                        continue;
                    }
                    case 16: {
                        this.state = 19;
                        // FORM_PEDIDO_CARREGADO is read again after the network round trip: if it
                        // became "S" meanwhile, only type "P" still exports. Example: a timer run
                        // with "T" whose check returned true while the order form was opened is
                        // dropped.
                        if (utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "FORM_PEDIDO_CARREGADO").equals("S") && !this._vtipo.equals("P")) {
                            continue;
                        }
                        this.state = 18;
                        continue;
                    }
                    case 18: {
                        this.state = 19;
                        // _exportar is started but not awaited; this sub moves on before the
                        // export's uploads finish, and the export's result is discarded.
                        _exportar(this._vtipo);
                        continue;
                    }
                    case 19: {
                        this.state = 20;
                        continue;
                    }
                    case 20: {
                        this.state = 21;
                        continue;
                    }
                    case 21: {
                        this.state = 22;
                        this._j._release();
                        continue;
                    }
                    case 22: {
                        this.state = -1;
                        // Hands back _vret, which stays empty on every path that reaches this
                        // state.
                        Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)this._vret);
                        return;
                    }
                    case 23: {
                        this.state = 10;
                        // Stores the finished validation job before the success test in state 10.
                        this._j = (httpjob)result[0];
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Main upload routine. After reading the endpoint and credentials from CONFIGURACOES, it
     * branches on the starter's user type: type 2 sends orders and visits, types above 2 send
     * approval decisions, and lower types send nothing. Order and visit building run inside catch
     * states that end the sub with "ERRO"; elsewhere catchState is 0 and exceptions escape from
     * resume.
     */
    public static class ResumableSub_Exportar extends BA.ResumableSub
    {
        String _vtipo;
        /**
         * Connectivity flag tested in state 7; states 3 and 6 set it from the mobile data state
         * and the wifi setting.
         */
        boolean _vconectado;
        Phone _vfonestatus;
        String _vusuariocodigo;
        String _vusuariosenha;
        String _vendacesso;
        SQL.CursorWrapper _vcursorpedidos;
        SQL.CursorWrapper _vcursorvisitas;
        SQL.CursorWrapper _vcursorpedidosaprovacao;
        /**
         * Orders picked for this run, each a map with its items; its size also drives the
         * quantidadepedidos field and the post-upload updates.
         */
        List _vlistexportacao;
        List _vlistexportacaopesquisa;
        /**
         * Visits to send, each a map of trimmed visit columns; after a successful upload its
         * entries supply the keys used to mark visits as sent.
         */
        List _vlistexportacaovisita;
        String _vretorno;
        /**
         * Set to "S" as soon as order JSON is placed in the body; state 150 uses it to decide
         * whether the budget import runs.
         */
        String _venvioupedido;
        SQL.CursorWrapper _vcursorcnx;
        int _n;
        String _x;
        /**
         * Minutes elapsed since the order's local time, compared in state 32 with _vminutosparam,
         * the configured threshold.
         */
        int _vtotalminutos;
        int _vminutosparam;
        String _vdtpedido;
        Map _mapapedido;
        SQL.CursorWrapper _vcursoritens;
        List _listaitens;
        int _i;
        Map _mapitem;
        int _y;
        /**
         * Pieces of a distribution key split on underscores; index 1 is the customer and, for
         * bonus items, index 2 is the operation.
         */
        String[] _vstrtmp;
        Map _mapitemdistribuido;
        SQL.CursorWrapper _vcursoritensdistribuidos;
        SQL.CursorWrapper _vcursortemdistribuidos;
        List _listaitensdistribuidos;
        Map _mapavisita;
        String _text;
        JSONParser.JSONGenerator _jsongenerator;
        JSONParser.JSONGenerator _jsongeneratorvisita;
        JSONParser.JSONGenerator _jsongeneratorpesquisa;
        httpjob _j;
        String _vtmpfile;
        List _vlisttmp;
        /**
         * Approval rows flattened as pedidoLocal,status,pagador,justificativa followed by a
         * semicolon per row; an empty value after state 180 means there is nothing to send.
         */
        String _updatepedidos;
        dateutils._period _vdiferenca;
        long _vhora;
        /**
         * Start-and-bound pairs of the translated for loops, one pair per loop; each step is set
         * to 1 just before its loop begins.
         */
        int step6;
        int limit6;
        int step11;
        int limit11;
        int step20;
        int limit20;
        int step25;
        int limit25;
        int step32;
        int limit32;
        int step45;
        int limit45;
        int step49;
        int limit49;
        int step67;
        int limit67;
        int step85;
        int limit85;
        /**
         * The static starter passes null here and the states only use static members, so this
         * reference is not read.
         */
        utilscomunicacaoservico parent;
        
        public ResumableSub_Exportar(final utilscomunicacaoservico parent, final String _vtipo) {
            this.parent = parent;
            this._vconectado = false;
            this._vusuariocodigo = "";
            this._vusuariosenha = "";
            this._vendacesso = "";
            this._vretorno = "";
            this._venvioupedido = "";
            this._x = "";
            this._vdtpedido = "";
            this._text = "";
            this._vtmpfile = "";
            this._updatepedidos = "";
            this._vhora = 0L;
            this._vtipo = _vtipo;
        }
        
        @Override
        public void resume(final BA ba, final Object[] result) throws Exception {
            // Exceptions jump to the state stored in catchState; without one they propagate
            while (true) {
                // The inner loop runs the states; the outer loop catches exceptions and re-enters
                // at catchState, which is how the try blocks around order and visit building are
                // expressed.
                try {
                    while (true) {
                        switch (this.state) {
                            case -1: {
                                Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)null);
                                return;
                            }
                            case 0: {
                                this.state = 1;
                                this._vconectado = false;
                                this._vfonestatus = new Phone();
                                this._vusuariocodigo = "";
                                this._vusuariosenha = "";
                                this._vendacesso = "";
                                this._vcursorpedidos = new SQL.CursorWrapper();
                                this._vcursorvisitas = new SQL.CursorWrapper();
                                this._vcursorpedidosaprovacao = new SQL.CursorWrapper();
                                this._vlistexportacao = new List();
                                this._vlistexportacaopesquisa = new List();
                                this._vlistexportacaovisita = new List();
                                this._vretorno = "";
                                this._venvioupedido = "";
                                this._vconectado = true;
                                continue;
                            }
                            case 1: {
                                this.state = 4;
                                // Phone.GetDataState reports the mobile data state as text; the
                                // value CONNECTED sets the flag in state 3.
                                if (Phone.GetDataState().equals("CONNECTED")) {
                                    this.state = 3;
                                    continue;
                                }
                                continue;
                            }
                            case 3: {
                                this.state = 4;
                                this._vconectado = true;
                                continue;
                            }
                            case 4: {
                                this.state = 7;
                                // The system setting wifi_on is read as text and compared with the
                                // text "1"; a match sets the flag in state 6.
                                if (Phone.GetSettings("wifi_on").equals(BA.NumberToString(1))) {
                                    this.state = 6;
                                    continue;
                                }
                                continue;
                            }
                            case 6: {
                                this.state = 7;
                                this._vconectado = true;
                                continue;
                            }
                            case 7: {
                                this.state = 10;
                                // State 9 ends the sub with "ERRO" when the flag is false.
                                if (!this._vconectado) {
                                    this.state = 9;
                                    continue;
                                }
                                continue;
                            }
                            case 9: {
                                this.state = 10;
                                Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)"ERRO");
                                return;
                            }
                            case 10: {
                                this.state = 11;
                                this._vcursorcnx = new SQL.CursorWrapper();
                                // Reads the first row of CONFIGURACOES for user code and password;
                                // the table must hold at least one row, since catchState is still
                                // 0 and a failed read would leave resume.
                                this._vcursorcnx = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
                                this._vcursorcnx.setPosition(0);
                                this._vusuariocodigo = this._vcursorcnx.GetString("CD_USUARIO");
                                this._vusuariosenha = this._vcursorcnx.GetString("DS_SENHA");
                                continue;
                            }
                            case 11: {
                                this.state = 16;
                                // ID_AMBIENTE "N" selects END_ACESSO; any other value, including
                                // empty, selects END_AMBIENTE. The chosen text is the prefix to
                                // which every endpoint name below is appended.
                                if (this._vcursorcnx.GetString("ID_AMBIENTE").equals("N")) {
                                    this.state = 13;
                                    continue;
                                }
                                this.state = 15;
                                continue;
                            }
                            case 13: {
                                this.state = 16;
                                this._vendacesso = this._vcursorcnx.GetString("END_ACESSO");
                                continue;
                            }
                            case 15: {
                                this.state = 16;
                                this._vendacesso = this._vcursorcnx.GetString("END_AMBIENTE");
                                continue;
                            }
                            case 16: {
                                this.state = 17;
                                // The configuration cursor is closed once the three values have
                                // been copied into fields.
                                this._vcursorcnx.Close();
                                continue;
                            }
                            case 17: {
                                this.state = 22;
                                if (!utilscomunicacaoservico.mostCurrent._starter._vsql.IsInitialized()) {
                                    this.state = 19;
                                    continue;
                                }
                                continue;
                            }
                            case 19: {
                                this.state = 22;
                                utilscomunicacaoservico.mostCurrent._starter._vsql.Initialize(utilscomunicacaoservico.mostCurrent._starter._vpathdb, "Database.db3", false);
                                continue;
                            }
                            case 22: {
                                this.state = 23;
                                this._vlistexportacao.Initialize();
                                this._vlistexportacaovisita.Initialize();
                                this._vlistexportacaopesquisa.Initialize();
                                // Loads the pending visits, the orders still on the device and the
                                // approval rows with statuses L, N or LB; the order cursor is
                                // replaced in state 25 for user type 2, and the approval cursor is
                                // queried again in state 174.
                                this._vcursorvisitas = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS v WHERE v.enviado <> 'E'"));
                                this._vcursorpedidos = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1"));
                                this._vcursorpedidosaprovacao = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status='L' or status ='N' or status = 'LB'"));
                                continue;
                            }
                            case 23: {
                                this.state = 206;
                                // _vtipousuario 2 takes the order branch, values above 2 the
                                // approval branch, and anything lower jumps straight to state 206
                                // with _vretorno still empty.
                                if (utilscomunicacaoservico.mostCurrent._starter._vtipousuario == 2) {
                                    this.state = 25;
                                    continue;
                                }
                                if (utilscomunicacaoservico.mostCurrent._starter._vtipousuario > 2) {
                                    this.state = 174;
                                    continue;
                                }
                                continue;
                            }
                            case 25: {
                                this.state = 26;
                                // For type 2 the cursor is narrowed to orders on the device that
                                // are either not drafts or pronta-entrega: onAndroid 1 together
                                // with isDraft 0 or isProntaEntrega 1.
                                this._vcursorpedidos = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE (onAndroid = 1 AND isDraft=0) OR (onAndroid = 1 AND isProntaEntrega=1)"));
                                utilscomunicacaoservico.mostCurrent._starter._vsql.BeginTransaction();
                                // Clears envioAutomatico on every order before the loop; state 81
                                // then sets S on each order actually placed in the payload, and
                                // after a successful upload state 130 clears onAndroid only for
                                // those, so an order skipped by the time test stays pending.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = ''");
                                utilscomunicacaoservico.mostCurrent._starter._vsql.TransactionSuccessful();
                                utilscomunicacaoservico.mostCurrent._starter._vsql.EndTransaction();
                                continue;
                            }
                            case 26: {
                                this.state = 87;
                                if (this._vcursorpedidos.getRowCount() > 0) {
                                    this.state = 28;
                                    continue;
                                }
                                continue;
                            }
                            case 28: {
                                this.state = 29;
                                // Sets the global date format to dd/MM/yyyy; the date text
                                // produced later for the sent-request log name and the error
                                // report follows this format.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                this._vdiferenca = new dateutils._period();
                                this._vhora = 0L;
                                continue;
                            }
                            case 29: {
                                this.state = 86;
                                this.step6 = 1;
                                // Loop over the narrowed orders from row 0 to row count minus one;
                                // state 210 tests the bound and state 211 advances.
                                this.limit6 = this._vcursorpedidos.getRowCount() - 1;
                                this._n = 0;
                                this.state = 210;
                                continue;
                            }
                            case 31: {
                                this.state = 32;
                                this._vcursorpedidos.setPosition(this._n);
                                this._x = this._vcursorpedidos.GetString("horaPedidoLocal");
                                // TimeParse reads horaPedidoLocal as a time of day on the current
                                // date; the elapsed period is turned into minutes from its Hours
                                // and Minutes fields only. Example: an order at 08:10 checked at
                                // 09:35 gives 1 hour 25 minutes, so 85 minutes.
                                this._vhora = DateTime.TimeParse(this._x);
                                this._vtotalminutos = (this._vdiferenca = utilscomunicacaoservico.mostCurrent._dateutils1._periodbetween(utilscomunicacaoservico.processBA, this._vhora, DateTime.getNow())).Minutes + this._vdiferenca.Hours * 60;
                                // The parameter is parsed as a double and truncated, so 30.9
                                // becomes 30; a non-numeric value throws here, where catchState is
                                // 0, so the exception leaves resume.
                                this._vminutosparam = (int)(0.0 + Double.parseDouble(utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "TEMPO_TRANSMISSAO_AUTOMATICA")));
                                continue;
                            }
                            case 32: {
                                this.state = 85;
                                // An order goes out when the run is a timer run ("T") and the
                                // order is older than the threshold, or whenever it is
                                // pronta-entrega, whatever the type. Example: threshold 30, order
                                // 45 minutes old, type "T" sends it; the same order with type "P"
                                // stays unless isProntaEntrega is "1".
                                if ((this._vtotalminutos > this._vminutosparam && this._vtipo.equals("T")) || this._vcursorpedidos.GetString("isProntaEntrega").equals("1")) {
                                    this.state = 34;
                                    continue;
                                }
                                continue;
                            }
                            case 34: {
                                this.state = 35;
                                continue;
                            }
                            case 35: {
                                this.state = 84;
                                // From here until state 84 any exception lands in state 83, which
                                // ends the whole sub.
                                this.catchState = 83;
                                this.state = 37;
                                continue;
                            }
                            case 37: {
                                this.state = 38;
                                this.catchState = 83;
                                this._vdtpedido = "";
                                (this._mapapedido = new Map()).Initialize();
                                this._vcursorpedidos.setPosition(this._n);
                                // dataPedidoLocal is stored as yyyy-MM-dd and sent as dd/MM/yyyy
                                // followed by a space and the raw horaPedidoLocal.
                                this._vdtpedido = utilscomunicacaoservico.mostCurrent._utils._convertdate(utilscomunicacaoservico.processBA, this._vcursorpedidos.GetString("dataPedidoLocal"), "yyyy-MM-dd", "dd/MM/yyyy") + " " + this._vcursorpedidos.GetString("horaPedidoLocal");
                                this._mapapedido.Put((Object)"cliente", (Object)this._vcursorpedidos.GetString("cliente").trim());
                                this._mapapedido.Put((Object)"operacaoVenda", (Object)this._vcursorpedidos.GetString("operacaoVenda").trim());
                                // The vendedor field comes from the configuration row read in
                                // state 10, not from the order.
                                this._mapapedido.Put((Object)"vendedor", (Object)this._vusuariocodigo);
                                this._mapapedido.Put((Object)"dataPedidoLocal", (Object)this._vdtpedido);
                                this._mapapedido.Put((Object)"totalPedido", (Object)this._vcursorpedidos.GetString("totalPedido").trim());
                                this._mapapedido.Put((Object)"observacao", (Object)this._vcursorpedidos.GetString("observacao").trim());
                                this._mapapedido.Put((Object)"ordemFornecimento", (Object)this._vcursorpedidos.GetString("ordemFornecimento").trim());
                                this._mapapedido.Put((Object)"forma_pagamento", (Object)this._vcursorpedidos.GetString("id_formaPg").trim());
                                this._mapapedido.Put((Object)"tabelaPreco", (Object)this._vcursorpedidos.GetString("tabelaPreco").trim());
                                this._mapapedido.Put((Object)"condicaoPagto", (Object)this._vcursorpedidos.GetString("condicaoPagto").trim());
                                // The dataEmbarque column travels under the key prazoEntrega, and
                                // pedidoLocal under id_pedido.
                                this._mapapedido.Put((Object)"prazoEntrega", (Object)this._vcursorpedidos.GetString("dataEmbarque").trim());
                                this._mapapedido.Put((Object)"id_pedido", (Object)this._vcursorpedidos.GetString("pedidoLocal").trim());
                                this._mapapedido.Put((Object)"naRota", (Object)this._vcursorpedidos.GetString("naRota").trim());
                                // pedidoOrigem, utilizaVerbaPagador, filial and the swap reason
                                // columns are sent untrimmed, unlike the fields above.
                                this._mapapedido.Put((Object)"pedidobonificacao", (Object)this._vcursorpedidos.GetString("pedidoOrigem"));
                                this._mapapedido.Put((Object)"utilizaVerbaPagador", (Object)this._vcursorpedidos.GetString("utilizaVerbaPagador"));
                                this._mapapedido.Put((Object)"cdFilial", (Object)this._vcursorpedidos.GetString("filial"));
                                this._mapapedido.Put((Object)"idMotivoTroca", (Object)this._vcursorpedidos.GetString("idMotivoTroca"));
                                this._mapapedido.Put((Object)"dsMotivoTroca", (Object)this._vcursorpedidos.GetString("dsMotivoTroca"));
                                this._vcursoritens = new SQL.CursorWrapper();
                                // The trimmed pedidoLocal is placed into the query as a bare
                                // literal, without quotes.
                                this._vcursoritens = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item WHERE pedidoLocal=" + this._vcursorpedidos.GetString("pedidoLocal").trim()));
                                (this._listaitens = new List()).Initialize();
                                continue;
                            }
                            case 38: {
                                this.state = 48;
                                this.step11 = 1;
                                // Loop over the regular items of the order; an order with no
                                // regular items goes straight to the bonus items in state 48.
                                this.limit11 = this._vcursoritens.getRowCount() - 1;
                                this._i = 0;
                                this.state = 212;
                                continue;
                            }
                            case 40: {
                                this.state = 41;
                                this._vcursoritens.setPosition(this._i);
                                (this._mapitem = new Map()).Initialize();
                                this._mapitem.Put((Object)"sequencia", (Object)this._vcursoritens.GetString("sequencia").trim());
                                this._mapitem.Put((Object)"produto", (Object)this._vcursoritens.GetString("produto").trim());
                                // Decimal commas become points for preco, precoBase and
                                // quantidade, so 12,50 is sent as 12.50; the other columns go as
                                // stored.
                                this._mapitem.Put((Object)"preco", (Object)this._vcursoritens.GetString("preco").trim().replace(",", "."));
                                this._mapitem.Put((Object)"precoBase", (Object)this._vcursoritens.GetString("precoBase").trim().replace(",", "."));
                                this._mapitem.Put((Object)"quantidade", (Object)this._vcursoritens.GetString("quantidade").trim().replace(",", "."));
                                this._mapitem.Put((Object)"embalagem", (Object)this._vcursoritens.GetString("embalagem").trim());
                                this._mapitem.Put((Object)"qtEmbalagem", (Object)this._vcursoritens.GetString("qtEmbalagem"));
                                this._mapitem.Put((Object)"observacao", (Object)this._vcursoritens.GetString("obs").trim());
                                this._mapitem.Put((Object)"sugestao", (Object)this._vcursoritens.GetString("sugestao"));
                                this._mapitem.Put((Object)"idCombo", (Object)this._vcursoritens.GetString("idCombo"));
                                this._mapitem.Put((Object)"seqCombo", (Object)this._vcursoritens.GetString("seqCombo"));
                                this._mapitem.Put((Object)"distribuido", (Object)this._vcursoritens.GetString("distribuido"));
                                this._mapitem.Put((Object)"operacao", (Object)this._vcursoritens.GetString("operacao"));
                                this._vcursoritensdistribuidos = new SQL.CursorWrapper();
                                // Distribution rows of this order with positive quantity whose key
                                // starts with the product code; in LIKE the underscore matches any
                                // single character, so the pattern asks for the product code
                                // followed by at least one more character.
                                this._vcursoritensdistribuidos = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal=" + this._vcursorpedidos.GetString("pedidoLocal").trim() + " AND quantidade > 0 AND Chave LIKE '" + this._vcursoritens.GetString("produto").trim() + "_%'"));
                                (this._listaitensdistribuidos = new List()).Initialize();
                                continue;
                            }
                            case 41: {
                                this.state = 44;
                                this.step20 = 1;
                                this.limit20 = this._vcursoritensdistribuidos.getRowCount() - 1;
                                this._y = 0;
                                this.state = 214;
                                continue;
                            }
                            case 43: {
                                this.state = 215;
                                this._vcursoritensdistribuidos.setPosition(this._y);
                                // The key is split on underscores and the second piece becomes the
                                // customer: a key like 501_3002 yields cliente 3002. A key without
                                // an underscore gives one piece, indexing it throws, and state 83
                                // ends the sub with "ERRO".
                                Arrays.fill(this._vstrtmp = new String[0], "");
                                this._vstrtmp = Common.Regex.Split("_", this._vcursoritensdistribuidos.GetString("chave"));
                                (this._mapitemdistribuido = new Map()).Initialize();
                                this._mapitemdistribuido.Put((Object)"cliente", (Object)this._vstrtmp[1]);
                                this._mapitemdistribuido.Put((Object)"quantidade", (Object)this._vcursoritensdistribuidos.GetString("quantidade").trim().replace(",", "."));
                                this._listaitensdistribuidos.Add(this._mapitemdistribuido.getObject());
                                continue;
                            }
                            case 44: {
                                this.state = 47;
                                // The distribuicao key is added only when at least one
                                // distribution row was found, so a plain item carries no such key.
                                if (this._listaitensdistribuidos.getSize() > 0) {
                                    this.state = 46;
                                    continue;
                                }
                                continue;
                            }
                            case 46: {
                                this.state = 47;
                                this._mapitem.Put((Object)"distribuicao", (Object)this._listaitensdistribuidos.getObject());
                                continue;
                            }
                            case 47: {
                                this.state = 213;
                                // The item map is appended whether or not it received a
                                // distribution list.
                                this._listaitens.Add(this._mapitem.getObject());
                                continue;
                            }
                            case 48: {
                                this.state = 49;
                                this._vcursoritens = new SQL.CursorWrapper();
                                // Bonus items from pedido_item_bonific go into the same itens list
                                // after the regular ones, reusing the item cursor variable.
                                this._vcursoritens = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_bonific WHERE pedidoLocal=" + this._vcursorpedidos.GetString("pedidoLocal").trim()));
                                continue;
                            }
                            case 49: {
                                this.state = 73;
                                this.step25 = 1;
                                this.limit25 = this._vcursoritens.getRowCount() - 1;
                                this._i = 0;
                                this.state = 216;
                                continue;
                            }
                            case 51: {
                                this.state = 52;
                                this._vcursoritens.setPosition(this._i);
                                (this._mapitem = new Map()).Initialize();
                                this._mapitem.Put((Object)"sequencia", (Object)this._vcursoritens.GetString("sequencia").trim());
                                this._mapitem.Put((Object)"produto", (Object)this._vcursoritens.GetString("produto").trim());
                                this._mapitem.Put((Object)"preco", (Object)this._vcursoritens.GetString("preco").trim().replace(",", "."));
                                this._mapitem.Put((Object)"precoBase", (Object)this._vcursoritens.GetString("precoBase").trim().replace(",", "."));
                                this._mapitem.Put((Object)"quantidade", (Object)this._vcursoritens.GetString("quantidade").trim().replace(",", "."));
                                this._mapitem.Put((Object)"embalagem", (Object)this._vcursoritens.GetString("embalagem").trim());
                                this._mapitem.Put((Object)"qtEmbalagem", (Object)this._vcursoritens.GetString("qtEmbalagem"));
                                this._mapitem.Put((Object)"operacao", (Object)this._vcursoritens.GetString("operacao"));
                                this._mapitem.Put((Object)"distribuido", (Object)this._vcursoritens.GetString("distribuido"));
                                continue;
                            }
                            case 52: {
                                this.state = 72;
                                // distribuido is compared as the text "1"; any other value sends
                                // the bonus item without a distribution list.
                                if (this._vcursoritens.GetString("distribuido").equals("1")) {
                                    this.state = 54;
                                    continue;
                                }
                                continue;
                            }
                            case 54: {
                                this.state = 55;
                                this._vcursortemdistribuidos = new SQL.CursorWrapper();
                                // The first cursor holds every distribution row of the order and
                                // only serves the fallback in state 64; the second narrows to
                                // positive rows for this product whose key also ends with the
                                // item's operation code after at least one other character.
                                this._vcursortemdistribuidos = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal=" + this._vcursorpedidos.GetString("pedidoLocal").trim()));
                                this._vcursoritensdistribuidos = new SQL.CursorWrapper();
                                this._vcursoritensdistribuidos = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal=" + this._vcursorpedidos.GetString("pedidoLocal").trim() + " AND quantidade > 0 AND Chave LIKE '" + this._vcursoritens.GetString("produto").trim() + "_%' AND Chave LIKE '_%" + this._vcursoritens.GetString("operacao").trim() + "'"));
                                (this._listaitensdistribuidos = new List()).Initialize();
                                continue;
                            }
                            case 55: {
                                this.state = 68;
                                // Matching rows are sent one by one in states 58 to 61; with none,
                                // the fallback in states 63 to 67 is tried.
                                if (this._vcursoritensdistribuidos.getRowCount() > 0) {
                                    this.state = 57;
                                    continue;
                                }
                                this.state = 63;
                                continue;
                            }
                            case 57: {
                                this.state = 58;
                                continue;
                            }
                            case 58: {
                                this.state = 61;
                                this.step32 = 1;
                                this.limit32 = this._vcursoritensdistribuidos.getRowCount() - 1;
                                this._y = 0;
                                this.state = 218;
                                continue;
                            }
                            case 60: {
                                this.state = 219;
                                this._vcursoritensdistribuidos.setPosition(this._y);
                                Arrays.fill(this._vstrtmp = new String[0], "");
                                // Bonus distribution keys carry three underscore parts: a key like
                                // 501_3002_7 sends cliente 3002 and operacao 7.
                                this._vstrtmp = Common.Regex.Split("_", this._vcursoritensdistribuidos.GetString("chave"));
                                (this._mapitemdistribuido = new Map()).Initialize();
                                this._mapitemdistribuido.Put((Object)"cliente", (Object)this._vstrtmp[1]);
                                this._mapitemdistribuido.Put((Object)"operacao", (Object)this._vstrtmp[2]);
                                this._mapitemdistribuido.Put((Object)"quantidade", (Object)this._vcursoritensdistribuidos.GetString("quantidade").trim().replace(",", "."));
                                this._listaitensdistribuidos.Add(this._mapitemdistribuido.getObject());
                                continue;
                            }
                            case 61: {
                                this.state = 68;
                                continue;
                            }
                            case 63: {
                                this.state = 64;
                                continue;
                            }
                            case 64: {
                                this.state = 67;
                                // With no matching rows but some distribution on the order, the
                                // whole item quantity is assigned to the order's own customer and
                                // operation; with no distribution rows at all the item goes
                                // without a distribuicao entry.
                                if (this._vcursortemdistribuidos.getRowCount() > 0) {
                                    this.state = 66;
                                    continue;
                                }
                                continue;
                            }
                            case 66: {
                                this.state = 67;
                                (this._mapitemdistribuido = new Map()).Initialize();
                                this._mapitemdistribuido.Put((Object)"cliente", (Object)this._vcursorpedidos.GetString("cliente").trim());
                                this._mapitemdistribuido.Put((Object)"operacao", (Object)this._vcursorpedidos.GetString("operacao").trim());
                                this._mapitemdistribuido.Put((Object)"quantidade", (Object)this._vcursoritens.GetString("quantidade").trim().replace(",", "."));
                                this._listaitensdistribuidos.Add(this._mapitemdistribuido.getObject());
                                continue;
                            }
                            case 67: {
                                this.state = 68;
                                continue;
                            }
                            case 68: {
                                this.state = 71;
                                // As for regular items, distribuicao is attached only when the
                                // list is not empty.
                                if (this._listaitensdistribuidos.getSize() > 0) {
                                    this.state = 70;
                                    continue;
                                }
                                continue;
                            }
                            case 70: {
                                this.state = 71;
                                this._mapitem.Put((Object)"distribuicao", (Object)this._listaitensdistribuidos.getObject());
                                continue;
                            }
                            case 71: {
                                this.state = 72;
                                continue;
                            }
                            case 72: {
                                this.state = 217;
                                this._listaitens.Add(this._mapitem.getObject());
                                continue;
                            }
                            case 73: {
                                this.state = 74;
                                // Regular and bonus items travel together under itens, and the
                                // finished order joins the export list before its combo rows are
                                // read.
                                this._mapapedido.Put((Object)"itens", (Object)this._listaitens.getObject());
                                this._vlistexportacao.Add(this._mapapedido.getObject());
                                this._vcursoritens = new SQL.CursorWrapper();
                                this._vcursoritens = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_combo WHERE pedidoLocal=" + this._vcursorpedidos.GetString("pedidoLocal").trim()));
                                continue;
                            }
                            case 74: {
                                this.state = 81;
                                // Orders without combo rows get no pedido_item_combo key.
                                if (this._vcursoritens.getRowCount() > 0) {
                                    this.state = 76;
                                    continue;
                                }
                                continue;
                            }
                            case 76: {
                                this.state = 77;
                                (this._listaitens = new List()).Initialize();
                                continue;
                            }
                            case 77: {
                                this.state = 80;
                                this.step45 = 1;
                                this.limit45 = this._vcursoritens.getRowCount() - 1;
                                this._i = 0;
                                this.state = 220;
                                continue;
                            }
                            case 79: {
                                this.state = 221;
                                this._vcursoritens.setPosition(this._i);
                                (this._mapitem = new Map()).Initialize();
                                // Combo entries are sent untrimmed with the order id, the combo id
                                // and the combo count.
                                this._mapitem.Put((Object)"pedidoLocal", (Object)this._vcursoritens.GetString("pedidoLocal"));
                                this._mapitem.Put((Object)"idCombo", (Object)this._vcursoritens.GetString("idCombo"));
                                this._mapitem.Put((Object)"qtCombo", (Object)this._vcursoritens.GetString("qtCombo"));
                                this._listaitens.Add(this._mapitem.getObject());
                                continue;
                            }
                            case 80: {
                                this.state = 81;
                                // The order map is already in the export list; only the combos are attached here
                                this._mapapedido.Put((Object)"pedido_item_combo", (Object)this._listaitens.getObject());
                                continue;
                            }
                            case 81: {
                                this.state = 84;
                                utilscomunicacaoservico.mostCurrent._starter._vsql.BeginTransaction();
                                // The S mark is written per order, in its own transaction, right
                                // after the order's map is complete; it is the link state 130 uses
                                // after a successful upload.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = 'S' WHERE TRIM(pedidoLocal) = '" + this._vcursorpedidos.GetString("pedidoLocal").trim() + "'");
                                utilscomunicacaoservico.mostCurrent._starter._vsql.TransactionSuccessful();
                                utilscomunicacaoservico.mostCurrent._starter._vsql.EndTransaction();
                                continue;
                            }
                            case 83: {
                                this.state = 84;
                                this.catchState = 0;
                                // Logs the exception message and ends the whole sub with "ERRO":
                                // one failing order stops the upload of all orders and visits in
                                // this run.
                                Common.LogImpl("757671928", Common.LastException(utilscomunicacaoservico.processBA).getMessage(), 0);
                                Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)"ERRO");
                                return;
                            }
                            case 84: {
                                this.state = 85;
                                // Leaving the try region for this order; a later exception escapes
                                // again unless another catch state is set.
                                this.catchState = 0;
                                continue;
                            }
                            case 85: {
                                this.state = 211;
                                continue;
                            }
                            case 86: {
                                this.state = 87;
                                continue;
                            }
                            case 87: {
                                this.state = 100;
                                // Pending visits are collected even when no order qualified, and
                                // sent in the same request.
                                if (this._vcursorvisitas.getRowCount() > 0) {
                                    this.state = 89;
                                    continue;
                                }
                                continue;
                            }
                            case 89: {
                                this.state = 90;
                                continue;
                            }
                            case 90: {
                                this.state = 99;
                                this.step49 = 1;
                                this.limit49 = this._vcursorvisitas.getRowCount() - 1;
                                // Loop over pending visits; state 222 tests the bound and state
                                // 223 advances.
                                this._n = 0;
                                this.state = 222;
                                continue;
                            }
                            case 92: {
                                this.state = 93;
                                continue;
                            }
                            case 93: {
                                this.state = 98;
                                // From here until state 98 any exception lands in state 97.
                                this.catchState = 97;
                                this.state = 95;
                                continue;
                            }
                            case 95: {
                                this.state = 98;
                                this.catchState = 97;
                                (this._mapavisita = new Map()).Initialize();
                                this._vcursorvisitas.setPosition(this._n);
                                this._mapavisita.Put((Object)"cliente", (Object)this._vcursorvisitas.GetString("cliente").trim());
                                this._mapavisita.Put((Object)"data", (Object)this._vcursorvisitas.GetString("data").trim());
                                this._mapavisita.Put((Object)"motivo", (Object)this._vcursorvisitas.GetString("motivo").trim());
                                // The visit's pedido column travels under the key id_pedido,
                                // matching the order payload.
                                this._mapavisita.Put((Object)"id_pedido", (Object)this._vcursorvisitas.GetString("pedido").trim());
                                this._mapavisita.Put((Object)"latitude", (Object)this._vcursorvisitas.GetString("latitude").trim());
                                this._mapavisita.Put((Object)"longitude", (Object)this._vcursorvisitas.GetString("longitude").trim());
                                this._mapavisita.Put((Object)"observacao", (Object)this._vcursorvisitas.GetString("observacao").trim());
                                this._mapavisita.Put((Object)"naRota", (Object)this._vcursorvisitas.GetString("naRota").trim());
                                this._vlistexportacaovisita.Add(this._mapavisita.getObject());
                                continue;
                            }
                            case 97: {
                                this.state = 98;
                                this.catchState = 0;
                                // Shows an asynchronous message box from the service and ends with
                                // "ERRO"; visits already built in this run are not sent.
                                Common.MsgboxAsync(BA.ObjectToCharSequence((Object)"Erro na gera\u00e7\u00e3o do arquivo de envio de visitas..."), BA.ObjectToCharSequence((Object)"Aten\u00e7\u00e3o"), utilscomunicacaoservico.processBA);
                                Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)"ERRO");
                                return;
                            }
                            case 98: {
                                this.state = 223;
                                this.catchState = 0;
                                continue;
                            }
                            case 99: {
                                this.state = 100;
                                continue;
                            }
                            case 100: {
                                this.state = 141;
                                // A request is built when there is at least one order or one
                                // visit; otherwise the order branch posts nothing and _vretorno
                                // stays empty.
                                if (this._vlistexportacao.getSize() > 0 || this._vlistexportacaovisita.getSize() > 0) {
                                    this.state = 102;
                                    continue;
                                }
                                continue;
                            }
                            case 102: {
                                this.state = 103;
                                this._text = "";
                                // Builds the base body, for example
                                // vendedor=15&senha=abc&versao=<app version>&quantidadepedidos=2,
                                // to which coordinates, dados, visitas and pesquisas are appended
                                // in that order when present.
                                this._text = "vendedor=" + this._vusuariocodigo;
                                this._text = this._text + "&senha=" + this._vusuariosenha;
                                this._text = this._text + "&versao=" + utilscomunicacaoservico.mostCurrent._starter._vappversao;
                                this._text = this._text + "&quantidadepedidos=" + BA.NumberToString(this._vlistexportacao.getSize());
                                continue;
                            }
                            case 103: {
                                this.state = 106;
                                if (utilscomunicacaoservico.mostCurrent._starter._vgpsativado) {
                                    this.state = 105;
                                    continue;
                                }
                                continue;
                            }
                            case 105: {
                                this.state = 106;
                                // Coordinates go as latitude,longitude from the starter's current
                                // values, only when the starter marks GPS as active.
                                this._text = this._text + "&coordenadas=" + utilscomunicacaoservico.mostCurrent._starter._vlatitudeatual + "," + utilscomunicacaoservico.mostCurrent._starter._vlongitudeatual;
                                continue;
                            }
                            case 106: {
                                this.state = 109;
                                if (this._vlistexportacao.getSize() > 0) {
                                    this.state = 108;
                                    continue;
                                }
                                continue;
                            }
                            case 108: {
                                this.state = 109;
                                (this._jsongenerator = new JSONParser.JSONGenerator()).Initialize2(this._vlistexportacao);
                                // The order list is serialized as a JSON array and appended as the
                                // dados field.
                                this._text = this._text + "&dados=" + this._jsongenerator.ToString();
                                // Set when orders are placed in the body, before the upload
                                // outcome is known.
                                this._venvioupedido = "S";
                                continue;
                            }
                            case 109: {
                                this.state = 112;
                                if (this._vlistexportacaovisita.getSize() > 0) {
                                    this.state = 111;
                                    continue;
                                }
                                continue;
                            }
                            case 111: {
                                this.state = 112;
                                (this._jsongeneratorvisita = new JSONParser.JSONGenerator()).Initialize2(this._vlistexportacaovisita);
                                // Visits are serialized separately and sent in the visitas field.
                                this._text = this._text + "&visitas=" + this._jsongeneratorvisita.ToString();
                                continue;
                            }
                            case 112: {
                                this.state = 115;
                                if (this._vlistexportacaopesquisa.getSize() > 0) {
                                    this.state = 114;
                                    continue;
                                }
                                continue;
                            }
                            case 114: {
                                this.state = 115;
                                (this._jsongeneratorpesquisa = new JSONParser.JSONGenerator()).Initialize2(this._vlistexportacaopesquisa);
                                // The pesquisas field is appended only when that list has entries.
                                this._text = this._text + "&pesquisas=" + this._jsongeneratorpesquisa.ToString();
                                continue;
                            }
                            case 115: {
                                this.state = 124;
                                // The sent-request log is written only when external storage is
                                // writable; the upload itself does not depend on it.
                                if (Common.File.getExternalWritable()) {
                                    this.state = 117;
                                    continue;
                                }
                                continue;
                            }
                            case 117: {
                                this.state = 118;
                                continue;
                            }
                            case 118: {
                                this.state = 123;
                                // The PEDIDOS_ENVIADOS folder is created under the app's external
                                // directory the first time it is missing.
                                if (!Common.File.Exists(utilscomunicacaoservico.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""), "PEDIDOS_ENVIADOS")) {
                                    this.state = 120;
                                    continue;
                                }
                                continue;
                            }
                            case 120: {
                                this.state = 123;
                                Common.File.MakeDir(utilscomunicacaoservico.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""), "PEDIDOS_ENVIADOS");
                                continue;
                            }
                            case 123: {
                                this.state = 124;
                                // Log file name is the current date and time with slashes and
                                // colons turned into dashes plus .TXT; its content is the endpoint
                                // URL, a question mark and the body with the password replaced by
                                // ***. The percent replacement comes afterwards, so the log keeps
                                // literal percent signs.
                                Common.File.WriteString(utilscomunicacaoservico.mostCurrent._starter._rp.GetSafeDirDefaultExternal("") + "/PEDIDOS_ENVIADOS", DateTime.Date(DateTime.getNow()).replace("/", "-") + "-" + DateTime.Time(DateTime.getNow()).replace(":", "-") + ".TXT", this._vendacesso + "Android.ExportarDados?" + this._text.replace("&senha=" + this._vusuariosenha, "&senha=***"));
                                continue;
                            }
                            case 124: {
                                this.state = 125;
                                // Percent signs in the body are sent as the token <perc>.
                                this._text = this._text.replace("%", "<perc>");
                                (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                                this._j._getrequest().setTimeout(150000);
                                this._j._poststring(this._vendacesso + "Android.ExportarDados", this._text);
                                // Suspends until the upload completes; state 224 stores the job
                                // and continues at state 125.
                                Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                                this.state = 224;
                                return;
                            }
                            case 125: {
                                this.state = 140;
                                if (this._j._success) {
                                    this.state = 127;
                                    continue;
                                }
                                this.state = 139;
                                continue;
                            }
                            case 127: {
                                this.state = 128;
                                // All local updates after a successful upload share one
                                // transaction, committed in state 137.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.BeginTransaction();
                                continue;
                            }
                            case 128: {
                                this.state = 131;
                                if (this._vlistexportacao.getSize() > 0) {
                                    this.state = 130;
                                    continue;
                                }
                                continue;
                            }
                            case 130: {
                                this.state = 131;
                                // Only orders that were in this payload carry envioAutomatico S,
                                // so orders that failed the time test keep onAndroid 1 for a later
                                // run.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 and envioAutomatico = 'S'");
                                continue;
                            }
                            case 131: {
                                this.state = 134;
                                if (this._vlistexportacaovisita.getSize() > 0) {
                                    this.state = 133;
                                    continue;
                                }
                                continue;
                            }
                            case 133: {
                                this.state = 134;
                                // Each sent visit is marked E by matching cliente and data with
                                // bound parameters, taking the values from the maps built for the
                                // payload.
                                for (int _i = 0; _i < this._vlistexportacaovisita.getSize(); _i++) {
                                    final Map _mv = (Map)AbsObjectWrapper.ConvertToWrapper(new Map(), this._vlistexportacaovisita.Get(_i));
                                    utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery2("UPDATE visitas set enviado = 'E' WHERE cliente = ? AND data = ?", Common.ArrayToList(new Object[] { _mv.Get((Object)"cliente"), _mv.Get((Object)"data") }));
                                }
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS v WHERE v.enviado <> 'E'");
                                continue;
                            }
                            case 134: {
                                this.state = 137;
                                if (this._vlistexportacaopesquisa.getSize() > 0) {
                                    this.state = 136;
                                    continue;
                                }
                                continue;
                            }
                            case 136: {
                                this.state = 137;
                                // Runs only when pesquisa entries were part of the payload.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pesquisa_mercado");
                                continue;
                            }
                            case 137: {
                                this.state = 140;
                                utilscomunicacaoservico.mostCurrent._starter._vsql.TransactionSuccessful();
                                utilscomunicacaoservico.mostCurrent._starter._vsql.EndTransaction();
                                this._j._release();
                                // "OK" is set only after the commit has gone through.
                                this._vretorno = "OK";
                                continue;
                            }
                            case 139: {
                                this.state = 140;
                                this._j._release();
                                // A failed upload changes no sending state, so the same orders and
                                // visits are picked up again by the next run, which resets
                                // envioAutomatico first.
                                this._vretorno = "ERRO";
                                continue;
                            }
                            case 140: {
                                this.state = 141;
                                continue;
                            }
                            case 141: {
                                this.state = 150;
                                // The error file name is erro- followed by day and month without
                                // zero padding: day 5, month 3 gives erro-53.txt. This step runs
                                // for type 2 whether or not anything was uploaded.
                                if (Common.File.Exists(utilscomunicacaoservico.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""), "erro-" + BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow())) + BA.NumberToString(DateTime.GetMonth(DateTime.getNow())) + ".txt")) {
                                    this.state = 143;
                                    continue;
                                }
                                continue;
                            }
                            case 143: {
                                this.state = 144;
                                this._text = Common.File.ReadString(utilscomunicacaoservico.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""), "erro-" + BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow())) + BA.NumberToString(DateTime.GetMonth(DateTime.getNow())) + ".txt");
                                (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                                this._j._getrequest().setTimeout(150000);
                                // The file content is sent in the erro field as read, together
                                // with the user from USUARIO_ACESSO, the app version and the
                                // current date and time.
                                this._j._poststring(this._vendacesso + "Android.RegistrarErro", "vendedor=" + utilscomunicacaoservico.mostCurrent._utils._get_parametro(utilscomunicacaoservico.processBA, "USUARIO_ACESSO") + "&versao=" + utilscomunicacaoservico.mostCurrent._starter._vappversao + "&erro=" + this._text + "&data=" + DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow()) + "&detalhes=''");
                                // Suspends until the error report completes; state 225 stores the
                                // job and continues at state 144.
                                Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                                this.state = 225;
                                return;
                            }
                            case 144: {
                                this.state = 149;
                                if (this._j._success) {
                                    this.state = 146;
                                    continue;
                                }
                                this.state = 148;
                                continue;
                            }
                            case 146: {
                                this.state = 149;
                                // The file is deleted only after the server accepted it; on
                                // failure it stays and is sent again by a later run on the same
                                // day and month.
                                Common.File.Delete(utilscomunicacaoservico.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""), "erro-" + BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow())) + BA.NumberToString(DateTime.GetMonth(DateTime.getNow())) + ".txt");
                                this._j._release();
                                continue;
                            }
                            case 148: {
                                this.state = 149;
                                this._j._release();
                                continue;
                            }
                            case 149: {
                                this.state = 150;
                                continue;
                            }
                            case 150: {
                                this.state = 172;
                                // The budget import follows only runs that placed orders in the
                                // body, even when that upload failed.
                                if (this._venvioupedido.equals("S")) {
                                    this.state = 152;
                                    continue;
                                }
                                continue;
                            }
                            case 152: {
                                this.state = 153;
                                this._text = "";
                                this._text = "vendedor=" + this._vusuariocodigo;
                                this._text = this._text + "&senha=" + this._vusuariosenha;
                                (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                                this._j._getrequest().setTimeout(150000);
                                // Posts the same vendedor and senha form to Android.ImportarVerba.
                                this._j._poststring(this._vendacesso + "Android.ImportarVerba", this._text);
                                // Suspends until the import reply arrives; state 226 stores the
                                // job and continues at state 153.
                                Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                                this.state = 226;
                                return;
                            }
                            case 153: {
                                this.state = 171;
                                if (this._j._success) {
                                    this.state = 155;
                                    continue;
                                }
                                this.state = 170;
                                continue;
                            }
                            case 155: {
                                this.state = 156;
                                continue;
                            }
                            case 156: {
                                this.state = 168;
                                // An empty reply leaves verba_hierarquia untouched.
                                if (!this._j._getstring().equals("")) {
                                    this.state = 158;
                                    continue;
                                }
                                continue;
                            }
                            case 158: {
                                this.state = 159;
                                Common.LogImpl("757672072", this._j._getstring(), 0);
                                // The reply is written to a cache file named after the current
                                // tick count and read back as a list of lines; each line is then
                                // executed as one SQL statement.
                                this._vtmpfile = BA.NumberToString(DateTime.getNow()) + ".txt";
                                Common.File.WriteString(Common.File.getDirInternalCache(), this._vtmpfile, this._j._getstring());
                                this._vlisttmp = new List();
                                this._vlisttmp = Common.File.ReadList(Common.File.getDirInternalCache(), this._vtmpfile);
                                utilscomunicacaoservico.mostCurrent._starter._vsql.BeginTransaction();
                                // The table is emptied inside the same transaction as the replayed
                                // statements, so the commit in state 167 replaces its content as a
                                // whole.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM verba_hierarquia;");
                                continue;
                            }
                            case 159: {
                                this.state = 162;
                                this.step67 = 1;
                                this.limit67 = this._vlisttmp.getSize() - 1;
                                this._i = 0;
                                this.state = 227;
                                continue;
                            }
                            case 161: {
                                this.state = 228;
                                // Each line of the reply is run as it stands; a failing statement
                                // throws while catchState is 0 and leaves resume with the
                                // transaction still open.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery(BA.ObjectToString(this._vlisttmp.Get(this._i)));
                                continue;
                            }
                            case 162: {
                                this.state = 167;
                                if (Common.File.Exists(Common.File.getDirInternalCache(), this._vtmpfile)) {
                                    this.state = 164;
                                    continue;
                                }
                                continue;
                            }
                            case 164: {
                                this.state = 167;
                                // The temporary file is removed before the commit, once its lines
                                // have been executed.
                                Common.File.Delete(Common.File.getDirInternalCache(), this._vtmpfile);
                                continue;
                            }
                            case 167: {
                                this.state = 168;
                                utilscomunicacaoservico.mostCurrent._starter._vsql.TransactionSuccessful();
                                utilscomunicacaoservico.mostCurrent._starter._vsql.EndTransaction();
                                continue;
                            }
                            case 168: {
                                this.state = 171;
                                this._j._release();
                                continue;
                            }
                            case 170: {
                                this.state = 171;
                                // A failed import is only logged with the job's error message;
                                // _vretorno keeps the upload result.
                                Common.LogImpl("757672088", "Exportando dados: " + this._j._errormessage, 0);
                                this._j._release();
                                continue;
                            }
                            case 171: {
                                this.state = 172;
                                continue;
                            }
                            case 172: {
                                this.state = 206;
                                continue;
                            }
                            case 174: {
                                this.state = 175;
                                this._updatepedidos = "";
                                // Approval rows to send have statuses N, L or LB. IFNULL turns a
                                // missing justification or payer into the text null, and commas in
                                // the justification become spaces because the comma separates
                                // fields in the payload.
                                this._vcursorpedidosaprovacao = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), utilscomunicacaoservico.mostCurrent._starter._vsql.ExecQuery("SELECT pedidoLocal, status, REPLACE(IFNULL(justificativa,'null'),',',' ') justificativa, IFNULL(pagador,'null') pagador FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'"));
                                continue;
                            }
                            case 175: {
                                this.state = 184;
                                if (this._vcursorpedidosaprovacao.getRowCount() > 0) {
                                    this.state = 177;
                                    continue;
                                }
                                this.state = 183;
                                continue;
                            }
                            case 177: {
                                this.state = 178;
                                continue;
                            }
                            case 178: {
                                this.state = 181;
                                this.step85 = 1;
                                this.limit85 = this._vcursorpedidosaprovacao.getRowCount() - 1;
                                this._n = 0;
                                this.state = 229;
                                continue;
                            }
                            case 180: {
                                this.state = 230;
                                this._vcursorpedidosaprovacao.setPosition(this._n);
                                // Example: pedidoLocal 10, status L, no payer and justification
                                // "ok, urgente" give 10,L,null,ok  urgente; with the semicolon,
                                // and each further row is appended directly after it.
                                this._updatepedidos = this._updatepedidos + this._vcursorpedidosaprovacao.GetString("pedidoLocal") + "," + this._vcursorpedidosaprovacao.GetString("status") + "," + this._vcursorpedidosaprovacao.GetString("pagador") + "," + this._vcursorpedidosaprovacao.GetString("justificativa") + ";";
                                continue;
                            }
                            case 181: {
                                this.state = 184;
                                continue;
                            }
                            case 183: {
                                this.state = 184;
                                // With no pending decisions a toast is shown, and state 198 still
                                // posts a report without data.
                                Common.ToastMessageShow(BA.ObjectToCharSequence((Object)"Nenhum pedido a ser enviado."), true);
                                continue;
                            }
                            case 184: {
                                this.state = 205;
                                if (this._updatepedidos.length() > 0) {
                                    this.state = 186;
                                    continue;
                                }
                                this.state = 198;
                                continue;
                            }
                            case 186: {
                                this.state = 187;
                                this._text = "";
                                this._text = "vendedor=" + this._vusuariocodigo;
                                this._text = this._text + "&versao=" + utilscomunicacaoservico.mostCurrent._starter._vappversao;
                                // The approval post declares zero orders and carries the decisions
                                // in dados, flagged by aprovacao=true.
                                this._text = this._text + "&quantidadepedidos=" + BA.NumberToString(0);
                                continue;
                            }
                            case 187: {
                                this.state = 190;
                                if (utilscomunicacaoservico.mostCurrent._starter._vgpsativado) {
                                    this.state = 189;
                                    continue;
                                }
                                continue;
                            }
                            case 189: {
                                this.state = 190;
                                // Coordinates are added only when the starter marks GPS as active,
                                // as in the order branch.
                                this._text = this._text + "&coordenadas=" + utilscomunicacaoservico.mostCurrent._starter._vlatitudeatual + "," + utilscomunicacaoservico.mostCurrent._starter._vlongitudeatual;
                                continue;
                            }
                            case 190: {
                                this.state = 191;
                                this._text = this._text + "&senha=" + this._vusuariosenha + "&aprovacao=true&dados=";
                                this._text += this._updatepedidos;
                                (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                                this._j._getrequest().setTimeout(150000);
                                this._j._poststring(this._vendacesso + "Android.ExportarDados", this._text);
                                // Suspends until the approval upload completes; state 231 stores
                                // the job and continues at state 191.
                                Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                                this.state = 231;
                                return;
                            }
                            case 191: {
                                this.state = 196;
                                if (this._j._success) {
                                    this.state = 193;
                                    continue;
                                }
                                this.state = 195;
                                continue;
                            }
                            case 193: {
                                this.state = 196;
                                utilscomunicacaoservico.mostCurrent._starter._vsql.BeginTransaction();
                                // Deleting the sent statuses inside a transaction keeps these
                                // decisions from being posted again on the next tick.
                                utilscomunicacaoservico.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'");
                                utilscomunicacaoservico.mostCurrent._starter._vsql.TransactionSuccessful();
                                utilscomunicacaoservico.mostCurrent._starter._vsql.EndTransaction();
                                this._j._release();
                                this._vretorno = "OK";
                                continue;
                            }
                            case 195: {
                                this.state = 196;
                                // On failure the rows stay in pedido_aprovacao, so the next run
                                // sends them again.
                                Common.LogImpl("757672130", "Exportando dados: " + this._j._errormessage, 0);
                                this._j._release();
                                this._vretorno = "ERRO";
                                continue;
                            }
                            case 196: {
                                this.state = 205;
                                continue;
                            }
                            case 198: {
                                this.state = 199;
                                this._text = "";
                                this._text = "vendedor=" + this._vusuariocodigo;
                                this._text = this._text + "&senha=" + this._vusuariosenha;
                                this._text = this._text + "&versao=" + utilscomunicacaoservico.mostCurrent._starter._vappversao;
                                // This body always carries coordinates, even when GPS is not
                                // marked active, and has no dados field.
                                this._text = this._text + "&coordenadas=" + utilscomunicacaoservico.mostCurrent._starter._vlatitudeatual + "," + utilscomunicacaoservico.mostCurrent._starter._vlongitudeatual;
                                (this._j = new httpjob())._initialize(utilscomunicacaoservico.processBA, "", utilscomunicacaoservico.getObject());
                                this._j._getrequest().setTimeout(150000);
                                this._j._poststring(this._vendacesso + "Android.ExportarDados", this._text);
                                // Suspends until the report completes; state 232 stores the job
                                // and continues at state 199.
                                Common.WaitFor("jobdone", utilscomunicacaoservico.processBA, (BA.ResumableSub)this, (Object)this._j);
                                this.state = 232;
                                return;
                            }
                            case 199: {
                                this.state = 204;
                                if (this._j._success) {
                                    this.state = 201;
                                    continue;
                                }
                                this.state = 203;
                                continue;
                            }
                            case 201: {
                                this.state = 204;
                                this._j._release();
                                this._vretorno = "OK";
                                continue;
                            }
                            case 203: {
                                this.state = 204;
                                this._j._release();
                                this._vretorno = "ERRO";
                                continue;
                            }
                            case 204: {
                                this.state = 205;
                                continue;
                            }
                            case 205: {
                                this.state = 206;
                                continue;
                            }
                            case 206: {
                                this.state = 209;
                                // Only type "P" refreshes pronta-entrega stock, using the endpoint
                                // and credentials read at the start; that import runs on its own
                                // and does not delay the result.
                                if (this._vtipo.equals("P")) {
                                    this.state = 208;
                                    continue;
                                }
                                continue;
                            }
                            case 208: {
                                this.state = 209;
                                _atualiza_estoque(this._vendacesso, this._vusuariocodigo, this._vusuariosenha);
                                continue;
                            }
                            case 209: {
                                this.state = -1;
                                // Hands back _vretorno: "OK" or "ERRO" after an upload, empty when
                                // nothing was posted.
                                Common.ReturnFromResumableSub((BA.ResumableSub)this, (Object)this._vretorno);
                                return;
                            }
                            case 210: {
                                this.state = 86;
                                // Order loop test; with step 1 it reduces to n <= limit6, and zero
                                // orders give limit -1 so the body is skipped.
                                if ((this.step6 > 0 && this._n <= this.limit6) || (this.step6 < 0 && this._n >= this.limit6)) {
                                    this.state = 31;
                                    continue;
                                }
                                continue;
                            }
                            case 211: {
                                this.state = 210;
                                this._n = this._n + 0 + this.step6;
                                continue;
                            }
                            case 212: {
                                this.state = 48;
                                // Regular item loop test; limit11 is -1 for an order without
                                // items.
                                if ((this.step11 > 0 && this._i <= this.limit11) || (this.step11 < 0 && this._i >= this.limit11)) {
                                    this.state = 40;
                                    continue;
                                }
                                continue;
                            }
                            case 213: {
                                this.state = 212;
                                this._i = this._i + 0 + this.step11;
                                continue;
                            }
                            case 214: {
                                this.state = 44;
                                // Distribution loop test for regular items; limit20 is -1 when no
                                // rows matched, leaving the item without distribuicao.
                                if ((this.step20 > 0 && this._y <= this.limit20) || (this.step20 < 0 && this._y >= this.limit20)) {
                                    this.state = 43;
                                    continue;
                                }
                                continue;
                            }
                            case 215: {
                                this.state = 214;
                                this._y = this._y + 0 + this.step20;
                                continue;
                            }
                            case 216: {
                                this.state = 73;
                                // Bonus item loop test; with no bonus rows the flow goes directly
                                // to state 73.
                                if ((this.step25 > 0 && this._i <= this.limit25) || (this.step25 < 0 && this._i >= this.limit25)) {
                                    this.state = 51;
                                    continue;
                                }
                                continue;
                            }
                            case 217: {
                                this.state = 216;
                                this._i = this._i + 0 + this.step25;
                                continue;
                            }
                            case 218: {
                                this.state = 61;
                                // Distribution loop test for bonus items, reached only when state
                                // 55 found rows.
                                if ((this.step32 > 0 && this._y <= this.limit32) || (this.step32 < 0 && this._y >= this.limit32)) {
                                    this.state = 60;
                                    continue;
                                }
                                continue;
                            }
                            case 219: {
                                this.state = 218;
                                this._y = this._y + 0 + this.step32;
                                continue;
                            }
                            case 220: {
                                this.state = 80;
                                // Combo loop test, reached only when state 74 found combo rows.
                                if ((this.step45 > 0 && this._i <= this.limit45) || (this.step45 < 0 && this._i >= this.limit45)) {
                                    this.state = 79;
                                    continue;
                                }
                                continue;
                            }
                            case 221: {
                                this.state = 220;
                                this._i = this._i + 0 + this.step45;
                                continue;
                            }
                            case 222: {
                                this.state = 99;
                                // Visit loop test; each pass enters the visit try region anew
                                // through state 92.
                                if ((this.step49 > 0 && this._n <= this.limit49) || (this.step49 < 0 && this._n >= this.limit49)) {
                                    this.state = 92;
                                    continue;
                                }
                                continue;
                            }
                            case 223: {
                                this.state = 222;
                                this._n = this._n + 0 + this.step49;
                                continue;
                            }
                            case 224: {
                                this.state = 125;
                                this._j = (httpjob)result[0];
                                continue;
                            }
                            case 225: {
                                this.state = 144;
                                this._j = (httpjob)result[0];
                                continue;
                            }
                            case 226: {
                                this.state = 153;
                                this._j = (httpjob)result[0];
                                continue;
                            }
                            case 227: {
                                this.state = 162;
                                // Loop test over the reply lines; a reply with no lines goes
                                // straight to the temporary file cleanup.
                                if ((this.step67 > 0 && this._i <= this.limit67) || (this.step67 < 0 && this._i >= this.limit67)) {
                                    this.state = 161;
                                    continue;
                                }
                                continue;
                            }
                            case 228: {
                                this.state = 227;
                                this._i = this._i + 0 + this.step67;
                                continue;
                            }
                            case 229: {
                                this.state = 181;
                                // Approval loop test; each pass appends one row to _updatepedidos.
                                if ((this.step85 > 0 && this._n <= this.limit85) || (this.step85 < 0 && this._n >= this.limit85)) {
                                    this.state = 180;
                                    continue;
                                }
                                continue;
                            }
                            case 230: {
                                this.state = 229;
                                this._n = this._n + 0 + this.step85;
                                continue;
                            }
                            case 231: {
                                this.state = 191;
                                this._j = (httpjob)result[0];
                                continue;
                            }
                            case 232: {
                                this.state = 199;
                                this._j = (httpjob)result[0];
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // A zero catchState means no try region is active, so the exception leaves
                    // resume; otherwise the state jumps to the catch state and the exception is
                    // stored where states 83 and 97 can read it through LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    utilscomunicacaoservico.processBA.setLastException(e);
                }
            }
        }
    }
    
    /**
     * Turns a broadcast into a start of this service, passing the received intent along under
     * b4a_internal_intent so the start handling can unwrap it.
     */
    public static class utilscomunicacaoservico_BR extends BroadcastReceiver
    {
        public void onReceive(final Context context, final Intent intent) {
            BA.LogInfo("** Receiver (utilscomunicacaoservico) OnReceive **");
            final Intent in = new Intent(context, (Class)utilscomunicacaoservico.class);
            // A null broadcast intent starts the service without that extra.
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            // The start is delegated to the starter helper rather than calling startService
            // directly.
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }
    }
}
