/*
 * Builds and runs a full-screen product search overlay on an Android activity. _initialize must
 * run first. It loads the products priced in a given price table and branch into a shared cursor,
 * fills the segment spinner, and lays out a search box, the spinner and a two-line list inside a
 * hidden panel. _show and _hide toggle that panel and keep _xvisivel in step with it. Typing or
 * choosing a segment rebuilds the list from the shared cursor, checked against a freshly read
 * price map, and yields to the UI after each added row. Tapping a row hides the panel and hands
 * the product code to the calling module's "<event>_Click" sub, if that sub exists.
 */
package pridetia.comercial;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xpesquisaproduto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. The first instance fills it in innerInitialize and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public SQL.CursorWrapper _xcursor = null;
    public SQL.CursorWrapper _xcursorsegmento = null;
    public EditTextWrapper _xeditprodutos = null;
    public ListViewWrapper _xlistprodutos = null;
    public PanelWrapper _xpanelprodutos = null;
    public String _xevento = "";
    public String _xcondicao = "";
    public Object _xmodulo = null;
    public String _xtabela = "";
    public String _xfilial = "";
    public String _xsegmentoant = "";
    public boolean _xvisivel = false;
    /**
     * Generation counter for text searches. Each search increments it and keeps its own copy, so
     * an older search can tell after a yield that a newer one has started.
     */
    private int _xbuscaid = 0;
    public SpinnerWrapper _xsegmento = null;
    public IME _ime = null;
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
    public utilscomunicacaoservicopromotor _utilscomunicacaoservicopromotor = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public utilsfiscal _utilsfiscal = null;
    public verdados _verdados = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    public b4xcollections _b4xcollections = null;

    /**
     * The BA is created only on the first call. Every call then runs class_globals, by reflection
     * in shell mode or through raiseEvent2 otherwise, and that resets the view and cursor fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pridetia.comercial.xpesquisaproduto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", pridetia.comercial.xpesquisaproduto.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Replaces every view, cursor and string field with a fresh uninitialized wrapper or empty value,
 * so each _initialize builds its views from new objects.
 */
public String _class_globals() throws Exception{
_xcursor = new SQL.CursorWrapper();
_xcursorsegmento = new SQL.CursorWrapper();
_xeditprodutos = new EditTextWrapper();
_xlistprodutos = new ListViewWrapper();
_xpanelprodutos = new PanelWrapper();
_xevento = "";
_xcondicao = "";
_xmodulo = new Object();
_xtabela = "";
_xfilial = "";
_xsegmentoant = "";
_xvisivel = false;
_xsegmento = new SpinnerWrapper();
_ime = new IME();
return "";
}
/**
 * _modulo and _evento name the callback target for a picked product, _condicao is the starting
 * search text, _tabela and _filial select the price table and branch, and _segmentoant is a
 * spinner item text to restore.
 */
public String _initialize(BA _ba,ActivityWrapper _activity,Object _modulo,String _evento,String _condicao,String _tabela,String _filial,String _segmentoant) throws Exception{
innerInitialize(_ba);
_xevento = _evento;
_xmodulo = _modulo;
_xcondicao = _condicao;
_xtabela = _tabela;
_xfilial = _filial;
_xsegmentoant = _segmentoant;
_ime.Initialize("");
// Master cursor that both filters scan later. It keeps only products with a preco_base row for the
// table and branch, ordered by group and name. Columns are code (0), description (1), unit (2),
// package quantity (3) and idSegmento (4).
_xcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        starter._vsql.ExecQuery2("SELECT idProduto 'C\u00f3digo', p.nome 'Descri\u00e7\u00e3o', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', idSegmento FROM PRODUTO p  WHERE EXISTS (SELECT 1 FROM preco_base pre WHERE pre.tabela=? AND pre.produto=p.idProduto AND p.filial=?) ORDER BY grupo, nome",
        new String[] {_xtabela, _xfilial}));
if (_xlistprodutos.IsInitialized()) {
_xlistprodutos.RemoveView();
}
_ime.HideKeyboard(ba);
_xlistprodutos.Initialize(ba, "xListProdutos");
// A position is set only when the query returned rows, so an empty result leaves the cursor
// untouched.
if (_xcursor.getRowCount() > 0) {
_xcursor.setPosition(0);
}
_xsegmento.Initialize(ba, "xSegmento");
// Spinner source: the distinct segments that have at least one product in the price table. This
// query has no branch condition.
_xcursorsegmento = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        starter._vsql.ExecQuery2("select   distinct a.idSegmento, a.dsSegmento from segmento a, preco_base b, produto c  where    a.idSegmento = c.idSegmento  And      b.produto = c.idProduto  And      b.tabela = ?",
        new String[] {_xtabela}));
_xsegmento.Add("0-Todos");
int limitSegmento = _xcursorsegmento.getRowCount() - 1;
for (int i = 0; i <= limitSegmento; i++) {
_xcursorsegmento.setPosition(i);
_xsegmento.Add(_xcursorsegmento.GetString2(0) + "-" + _xcursorsegmento.GetString2(1));
}
Map mapPreco = new Map();
mapPreco.Initialize();
SQL.CursorWrapper vCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",
        new String[] {_xtabela}));
int limitPreco = vCursor.getRowCount() - 1;
for (int n = 0; n <= limitPreco; n++) {
vCursor.setPosition(n);
mapPreco.Put(vCursor.GetString2(0), vCursor.GetString2(1));
}
int limitProdutos = _xcursor.getRowCount() - 1;
// Each row shows the description on top and code, unit and package quantity below. The row's value
// is the product code, which _xlistprodutos_itemclick passes on.
for (int l = 0; l <= limitProdutos; l++) {
_xcursor.setPosition(l);
_xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(_xcursor.GetString2(1)),BA.ObjectToCharSequence("Cod: "+_xcursor.GetString2(0)+" - Unid: "+_xcursor.GetString2(2)+" - Peso: "+_xcursor.GetString2(3)),_xcursor.GetString2(0));
}
_xlistprodutos.getSingleLineLayout().Label.setColor(Colors.White);
_xlistprodutos.getSingleLineLayout().Label.setTextColor(Colors.RGB(178, 18, 0));
_xlistprodutos.getTwoLinesLayout().Label.setHeight(Common.DipToCurrent(70));
_xlistprodutos.getTwoLinesLayout().Label.setGravity(Gravity.TOP);
_xlistprodutos.getTwoLinesLayout().Label.setTextColor(Colors.Black);
_xlistprodutos.getTwoLinesLayout().Label.setTextSize(16.0F);
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextSize(12.0F);
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextColor(Colors.Gray);
_xlistprodutos.getTwoLinesLayout().SecondLabel.setGravity(Gravity.CENTER_VERTICAL);
_xlistprodutos.setScrollingBackgroundColor(Colors.White);
_xlistprodutos.setColor(Colors.White);
_xeditprodutos.Initialize(ba, "xEditProdutos");
utils._inicializar(ba, _xeditprodutos, "", 16, "E", "C", -1L, -16777216L, true);
_xeditprodutos.setHint("Digite a Descri\u00e7\u00e3o");
_xeditprodutos.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xpanelprodutos.Initialize(ba, "");
_xpanelprodutos.setColor(Colors.White);
// Vertical layout: the search box sits at 2dip and the spinner at 45dip, each 40dip tall. The list
// starts at 100dip and is the screen height minus 105dip, so it ends 5dip above the bottom.
_xpanelprodutos.AddView(_xeditprodutos.getObject(), Common.DipToCurrent(1), Common.DipToCurrent(2),
        Common.PerXToCurrent(99.0F, ba), Common.DipToCurrent(40));
_xpanelprodutos.AddView(_xsegmento.getObject(), Common.DipToCurrent(1), Common.DipToCurrent(45),
        Common.PerXToCurrent(99.0F, ba), Common.DipToCurrent(40));
_xpanelprodutos.AddView(_xlistprodutos.getObject(), 0, Common.DipToCurrent(100),
        Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba) - Common.DipToCurrent(105));
// The panel covers the whole activity but is hidden right after being added, until _show is
// called.
_activity.AddView(_xpanelprodutos.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
        Common.PerYToCurrent(100.0F, ba));
_xpanelprodutos.setVisible(false);
_xeditprodutos.RequestFocus();
utils._drawborder2(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _xeditprodutos.getObject()), starter._dcolor, 5);
// Restores an earlier segment choice by selecting its index and calling the segment handler
// directly, so the list is filtered by that segment.
if (!_xsegmentoant.equals("")) {
_xsegmento.setSelectedIndex(_xsegmento.IndexOf(_xsegmentoant));
_xsegmento_itemclick(_xsegmento.IndexOf(_xsegmentoant), _xsegmentoant);
}
if (!_xcondicao.equals("")) {
_xeditprodutos.setText(BA.ObjectToCharSequence(_xcondicao));
}
// False at this point, because the panel was hidden just above.
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
    /**
     * Makes the overlay visible on top of the activity and hides the keyboard. callSub also
     * reaches it under the name "SHOW".
     */
    public String _show() throws Exception{
_xpanelprodutos.RequestFocus();
_xpanelprodutos.BringToFront();
_xpanelprodutos.setVisible(true);
_xvisivel = _xpanelprodutos.getVisible();
_ime.HideKeyboard(ba);
return "";
}
/**
 * Runs the search as a resumable sub so the scan can yield with Sleep(0) between added rows.
 */
public void  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
ResumableSub_xEditProdutos_TextChanged rsub = new ResumableSub_xEditProdutos_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
/**
 * Search state machine. States 0 to 4 decide whether to search at all. States 4, 5, 7, 30 and 31
 * build the price map. States 8 to 28 and 32 to 35 scan the master cursor, and state 29 closes the
 * progress dialog.
 */
public static class ResumableSub_xEditProdutos_TextChanged extends BA.ResumableSub {
public ResumableSub_xEditProdutos_TextChanged(pridetia.comercial.xpesquisaproduto parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
pridetia.comercial.xpesquisaproduto parent;
String _old;
String _new;
/**
 * _s holds the search text. _vseek1 and _vseek2 hold the code and description of the cursor row
 * being tested.
 */
String _s = "";
String _vseek1 = "";
String _vseek2 = "";
SQL.CursorWrapper _vcursor = null;
Map _mappreco = null;
int _n = 0;
int _l = 0;
/**
 * Loop bounds and steps: 12 belongs to the price-map loop and 16 to the product loop.
 */
int limit12;
int limit16;
int _id = 0;
int step12;
int step16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vseek1 = "";
_vseek2 = "";
_s = _new;
break;

case 1:
// The search is skipped only when the trimmed text is shorter than 4 characters and the text grew.
// Going from "ab" to "abc" is skipped, while going from "abcd" to "abc" runs. Deleting characters
// always searches, even down to empty text, which matches every row.
this.state = 4;
// Short texts are ignored while the user is still typing
if (_s.trim().length()<4 && _old.length()<_new.length()) { 
this.state = 3;
}break;

// Returns without scheduling a resume, so this instance is simply dropped.
case 3:
this.state = 4;
return;

case 4:
this.state = 5;
// Claims a new search id. Searches that are still running compare their _id after each Sleep in
// states 34 and 35 and stop once this one has started.
parent._xbuscaid++;
_id = parent._xbuscaid;
// Non-cancellable dialog. This search hides it only in state 29, after finishing its whole scan.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Aguarde...."),false);
parent._xlistprodutos.Clear();
_vcursor = new SQL.CursorWrapper();
_mappreco = new Map();
_mappreco.Initialize();
// The price map is re-read on every search, keeping only positive values for the current table.
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",
        new String[] {parent._xtabela}));
break;

// Entry to the price loop. State 30 tests the bound, state 7 stores code to value, state 31
// advances, and the exit leads to state 8.
case 5:
this.state = 8;
this.step12 = 1;
this.limit12 = _vcursor.getRowCount()-1;
_n = 0;
this.state = 30;
break;

case 7:
this.state = 31;
_vcursor.setPosition(_n);
_mappreco.Put(_vcursor.GetString2(0),_vcursor.GetString2(1));
break;

// Entry to the product loop. State 32 tests the bound, state 10 reads the row, state 33 advances,
// and the exit leads to state 29.
case 8:
this.state = 29;
this.step16 = 1;
this.limit16 = parent._xcursor.getRowCount()-1;
_l = 0;
this.state = 32;
break;

case 10:
this.state = 11;
parent._xcursor.setPosition(_l);
_vseek1 = parent._xcursor.GetString2(0);
_vseek2 = parent._xcursor.GetString2(1);
break;

case 11:
this.state = 28;
// A row matches if its code contains the uppercased, trimmed text as stored, or if its uppercased
// description contains it. For example, " arroz " becomes "ARROZ" and matches the description
// "Arroz tipo 1".
if ((_vseek1.indexOf(_s.toUpperCase().trim())>-1) || (_vseek2.toUpperCase().indexOf(_s.toUpperCase().trim())>-1)) { 
this.state = 13;
}break;

case 13:
this.state = 14;
break;

case 14:
this.state = 27;
// Only products with a positive price pass. A code missing from the map returns the default "" and
// is skipped.
if (!_mappreco.GetDefault(parent._xcursor.GetString2(0),"").equals("")) { 
this.state = 16;
}break;

case 16:
this.state = 17;
break;

case 17:
this.state = 26;
// The segment test reads the spinner's current selection on every row.
if (parent._xsegmento.getSelectedItem().startsWith("0-Todos")) { 
this.state = 19;
}else {
this.state = 21;
}break;

case 19:
this.state = 26;
parent._xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(parent._xcursor.GetString2(1)),BA.ObjectToCharSequence("Cod: "+parent._xcursor.GetString2(0)+" - Unid: "+parent._xcursor.GetString2(2)+" - Peso: "+parent._xcursor.GetString2(3)),parent._xcursor.GetString2(0));
parent._xlistprodutos.Invalidate();
// Sleep(0) lets the list repaint and other events run. The sub resumes in state 34, which ends it
// if a newer search has started.
Common.Sleep(ba,this,0);
this.state = 34;
return;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
// Compares the idSegmento column, read by name, with the text before the first hyphen of the
// selected spinner item.
if (parent._xcursor.GetString("idSegmento").equals(parent._xsegmento.getSelectedItem().substring(0,parent._xsegmento.getSelectedItem().indexOf("-")))) { 
this.state = 24;
}break;

case 24:
this.state = 25;
parent._xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(parent._xcursor.GetString2(1)),BA.ObjectToCharSequence("Cod: "+parent._xcursor.GetString2(0)+" - Unid: "+parent._xcursor.GetString2(2)+" - Peso: "+parent._xcursor.GetString2(3)),parent._xcursor.GetString2(0));
parent._xlistprodutos.Invalidate();
Common.Sleep(ba,this,0);
this.state = 35;
return;

case 25:
this.state = 26;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
break;

case 29:
this.state = -1;
Common.ProgressDialogHide();
break;

case 30:
this.state = 8;
if (this.step12 > 0 && _n <= this.limit12 || this.step12 < 0 && _n >= this.limit12) {
this.state = 7;
}break;

case 31:
this.state = 30;
_n = _n + 0 + this.step12;
break;

case 32:
this.state = 29;
if (this.step16 > 0 && _l <= this.limit16 || this.step16 < 0 && _l >= this.limit16) {
this.state = 10;
}break;

case 33:
this.state = 32;
_l = _l + 0 + this.step16;
break;

case 34:
this.state = 26;
// A stale search ends here instead of adding more rows to a list that the newer search has already
// cleared.
if (_id != parent._xbuscaid) {
this.state = -1;
}
break;

case 35:
this.state = 25;
if (_id != parent._xbuscaid) {
this.state = -1;
}
break;

default:
break;
            }
        }
    }
}
/**
 * Rows whose value is "0" are ignored. Otherwise the method hides the keyboard, calls
 * utils._sleepp with 300 and hides the panel. It then calls the module's sub named by the event
 * plus "_Click" with the product code, so an event "Busca" calls "Busca_Click".
 */
public String  _xlistprodutos_itemclick(int _position,Object _value) throws Exception{
if (!_value.equals("0")) { 
IME ime = new IME();
ime.Initialize("");
ime.HideKeyboard(ba);
utils._sleepp(ba, 300);
_hide();
String evento = _xevento+"_Click";
if (Common.SubExists(ba,_xmodulo,evento)) { 
Common.CallSubNew2(ba,_xmodulo,evento,_value);
 };
 };
return "";
}
/**
 * Sends the panel behind other views, hides it and updates _xvisivel.
 */
public String  _hide() throws Exception{
_xpanelprodutos.SendToBack();
_xpanelprodutos.setVisible(false);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Rebuilds the list for the chosen segment as a resumable sub that yields after each added row.
 */
public void  _xsegmento_itemclick(int _position,Object _value) throws Exception{
ResumableSub_xSegmento_ItemClick rsub = new ResumableSub_xSegmento_ItemClick(this,_position,_value);
rsub.resume(ba, null);
}
/**
 * Segment state machine. States 1, 22, 3 and 23 build the price map, states 4, 24, 6 and 25 scan
 * the master cursor, and state 21 finishes. It filters only by price and segment, ignores the
 * search text and keeps no search id.
 */
public static class ResumableSub_xSegmento_ItemClick extends BA.ResumableSub {
public ResumableSub_xSegmento_ItemClick(pridetia.comercial.xpesquisaproduto parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
pridetia.comercial.xpesquisaproduto parent;
int _position;
Object _value;
String _xstr = "";
String _xstrsegmento = "";
SQL.CursorWrapper _vcursor = null;
Map _mappreco = null;
int _n = 0;
int _l = 0;
int limit12;
int limit8;
int step12;
int step8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xstr = BA.ObjectToString(_value);
_xstrsegmento = "";
parent._xlistprodutos.Clear();
_vcursor = new SQL.CursorWrapper();
_mappreco = new Map();
_mappreco.Initialize();
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",
        new String[] {parent._xtabela}));
break;

case 1:
this.state = 4;
this.step8 = 1;
this.limit8 = _vcursor.getRowCount()-1;
_n = 0;
this.state = 22;
break;

case 3:
this.state = 23;
_vcursor.setPosition(_n);
_mappreco.Put(_vcursor.GetString2(0),_vcursor.GetString2(1));
break;

case 4:
this.state = 21;
this.step12 = 1;
this.limit12 = parent._xcursor.getRowCount()-1;
_l = 0;
this.state = 24;
break;

case 6:
this.state = 7;
parent._xcursor.setPosition(_l);
break;

case 7:
this.state = 20;
if (_xstr.startsWith("0-Todos")) { 
this.state = 15;
}else {
this.state = 9;
}break;

case 9:
this.state = 10;
// The segment id is the text before the first hyphen, so "12-X" gives "12".
_xstrsegmento = _xstr.substring(0,_xstr.indexOf("-"));
break;

case 10:
this.state = 13;
// Both tests must pass: the product has a positive price in this table and its idSegmento equals
// the chosen id.
if (!_mappreco.GetDefault(parent._xcursor.GetString2(0),"").equals("") && parent._xcursor.GetString("idSegmento").equals(_xstrsegmento)) { 
this.state = 12;
}break;

case 12:
this.state = 13;
parent._xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(parent._xcursor.GetString2(1)),BA.ObjectToCharSequence("Cod: "+parent._xcursor.GetString2(0)+" - Unid: "+parent._xcursor.GetString2(2)+" - Peso: "+parent._xcursor.GetString2(3)),parent._xcursor.GetString2(0));
parent._xlistprodutos.Invalidate();
// Yields so the row shows up right away. The sub resumes in state 26 and carries on with the scan.
Common.Sleep(ba,this,0);
this.state = 26;
return;

case 13:
this.state = 20;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
if (!_mappreco.GetDefault(parent._xcursor.GetString2(0),"").equals("")) { 
this.state = 18;
}break;

case 18:
this.state = 19;
parent._xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(parent._xcursor.GetString2(1)),BA.ObjectToCharSequence("Cod: "+parent._xcursor.GetString2(0)+" - Unid: "+parent._xcursor.GetString2(2)+" - Peso: "+parent._xcursor.GetString2(3)),parent._xcursor.GetString2(0));
parent._xlistprodutos.Invalidate();
Common.Sleep(ba,this,0);
this.state = 27;
return;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
break;

case 21:
this.state = -1;
// Runs once, after the whole scan, and clears the search box.
parent._xeditprodutos.setText(BA.ObjectToCharSequence(""));
break;

case 22:
this.state = 4;
if (this.step8 > 0 && _n <= this.limit8 || this.step8 < 0 && _n >= this.limit8) {
this.state = 3;
}break;

case 23:
this.state = 22;
_n = _n + 0 + this.step8;
break;

case 24:
this.state = 21;
if (this.step12 > 0 && _l <= this.limit12 || this.step12 < 0 && _l >= this.limit12) {
this.state = 6;
}break;

case 25:
this.state = 24;
_l = _l + 0 + this.step12;
break;

case 26:
this.state = 13;
break;

case 27:
this.state = 19;
break;

default:
break;
            }
        }
    }
}
    /**
     * Dynamic dispatch by sub name. The sender is stored first, only "SHOW" is mapped, and every
     * other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
