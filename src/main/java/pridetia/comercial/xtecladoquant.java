/*
 * Shows an on-screen keypad panel for entering the quantity, discount and unit value of one
 * product in an order, and hands the result back to the screen that opened it. _initialize reads
 * the product's packages and prices from the local SQL database for the selected price table and
 * payment condition. It lists them as radio buttons, plus green tiered-discount options, and lays
 * out four fields, a margin button and a 15-key grid inside a panel added to the caller's panel. A
 * package click copies that option's limits from the radio tag into shared fields such as
 * _vprecobase, the tolerances and the minimum quantity, which the key handler then reads. Key
 * presses go to ResumableSub_xButton_Click, which edits whichever field _editfocus names, keeps
 * discount, value and total in step, validates on SALVAR, and calls the caller's _xretorno sub
 * with the key tag and a quantidade_valor_embalagem string.
 */
package pridetia.comercial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

/**
 * Instances run on a B4A context: ba is created in innerInitialize, and event subs such as
 * vRadio_Click or xButton_Click are found by name through the static htSubs map.
 */
public class xtecladoquant extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: filled once from this class's methods by the first
     * innerInitialize, then handed to each new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only on first use, but always runs class_globals afterwards, so
     * every call (one per _initialize) resets all fields below to their defaults. In shell mode
     * class_globals is invoked by reflection with a null argument; otherwise it is raised as the
     * class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pridetia.comercial.xtecladoquant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xtecladoquant.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _xeditvalor, _xeditquant, _xeditdesco and _xeditunit are the keypad's own fields, tagged V, Q, D
 * and U. Each is created disabled, and key presses change their text through the key handler.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditdesco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditunit = null;
/**
 * Holds every view of the keypad; added to the caller's panel at the end of _initialize and
 * detached by _hide or when a closing key is handled.
 */
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
/**
 * Caller module that receives vPanelTeclado_Click and the _xretorno callback.
 */
public Object _xmodulo = null;
/**
 * Name of the caller's sub that gets the key tag and the result string when SALVAR, PESQUISAR,
 * CANCEL or ABC is pressed; nothing is sent when the caller has no sub of that name.
 */
public String _xretorno = "";
/**
 * The caller's quantity field; its text seeds _xeditquant and is compared with tier minimums when
 * an existing item is opened.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
/**
 * Wraps the view passed as _quant; its text is read as the item's current unit value and, when
 * non-empty, is what _xeditvalor shows at first.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvlr = null;
/**
 * Wraps the caller's package field: empty means a new item, so the default package is preselected;
 * otherwise the package whose embalagem equals this text is preselected.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xeditunid = null;
public boolean _xvisivel = false;
/**
 * Keypad mode from the caller: "P" shows ABC and PESQUISAR keys with icon images and appends
 * digits without decimal checks, "N" shows "." and SALVAR and limits decimals.
 */
public String _xtipo = "";
/**
 * Decimal limit; every key press overwrites it with 2, so at most two digits are accepted after
 * the point in N mode.
 */
public int _xdecimal = 0;
public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
public String _xproduto = "";
/**
 * Tag of the selected radio, split on "_" when a closing key is pressed; slot 0 (the package name)
 * ends the result string.
 */
public String _xradioselec = "";
/**
 * Which field key presses edit: "Q", "D" or "V"; starts at "Q" and moves with ENTER or with focus
 * changes.
 */
public String _editfocus = "";
/**
 * Formatted price of the preselected option; fills _xeditvalor when the caller's value is empty
 * and refills it when ENTER leaves an empty value field.
 */
public String _valorinicial = "";
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * 1 lets keys edit the value and discount fields, 0 makes those keys do nothing. The query forces
 * 0 for taxed pricing, and clients of type DT always get 1.
 */
public int _vpermitedesc = 0;
/**
 * Percent tolerances around _vprecobase checked on SALVAR; 0 means no deviation in that direction.
 * Example: base 10.00 with toleranciaBaixo 10 accepts 9.00 but rejects 8.99.
 */
public double _vtoleracima = 0;
public double _vtolerabaixo = 0;
/**
 * Reference price for the discount and value formulas and for the SALVAR bounds; replaced whenever
 * another option is selected.
 */
public double _vprecobase = 0;
/**
 * Objective price; a lower value on SALVAR only shows a warning.
 */
public double _vprecoobjetivo = 0;
/**
 * Minimum quantity in packages set by a tier; 0 disables the minimum check.
 */
public double _vquantminima = 0;
/**
 * Package multiple; the indicator turns green only when the quantity divides evenly by it.
 */
public double _vquantmultiplo = 0;
public double _vmargem = 0;
/**
 * Stock still available for the product, set by _pega_estoque and used as the upper quantity bound
 * on SALVAR.
 */
public int _vestoque = 0;
/**
 * Icon beside the Qtdade caption: dark green when the quantity is a multiple of _vquantmultiplo,
 * red otherwise or after a parse failure.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vlabelmultiplo = null;
/**
 * Running total, quantity times value with two decimals.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vlabeltotal = null;
/**
 * Price of the package matching the caller's existing item; the upper bound when deciding whether
 * a tier should be preselected.
 */
public double _vvalorbase = 0;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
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
 * Defaults, applied on every _initialize through innerInitialize. If no package row is found these
 * stay: _vprecobase 1 keeps the discount formula dividing by 1, and _editfocus "Q" makes the keys
 * edit quantity first.
 */
public String  _class_globals() throws Exception{
_xeditvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditdesco = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditunit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_xretorno = "";
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditvlr = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditunid = new anywheresoftware.b4a.objects.EditTextWrapper();
_xvisivel = false;
_xtipo = "";
_xdecimal = 0;
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_xproduto = "";
_xradioselec = " _0.00";
_editfocus = "Q";
_valorinicial = "";
_ime = new IME();
_vpermitedesc = (int) (1);
_vtoleracima = 1;
_vtolerabaixo = 1;
_vprecobase = 1;
_vprecoobjetivo = 0;
_vquantminima = 0;
_vquantmultiplo = 0;
_vmargem = 0;
_vestoque = (int) (0);
_vlabelmultiplo = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabeltotal = new anywheresoftware.b4a.objects.LabelWrapper();
_vvalorbase = 0;
return "";
}
/**
 * Hides the panel and detaches it from its parent; the key handler calls it before handing the
 * result to the caller.
 */
public String  _hide() throws Exception{
_xpanelteclado.setVisible(Common.False);
_xpanelteclado.RemoveView();
return "";
}
/**
 * Builds and shows the keypad for _produto. _panel is the caller's container, _modulo and _retorno
 * name the callback, _edit, _quant and _unit are the caller's quantity, value and package fields,
 * and _temimposto picks the taxed price column. Steps run in order: read packages and tiers,
 * preselect one, lay out fields and keys, add the panel at the bottom of _panel, then click the
 * chosen radio so vRadio_Click loads its values.
 */
public String  _initialize(BA _ba,PanelWrapper _panel,Object _modulo,String _retorno,ConcreteViewWrapper _edit,ConcreteViewWrapper _quant,ConcreteViewWrapper _unit,String _tipo,String _sobj,int _decimal,String _produto,boolean _temimposto) throws Exception{
innerInitialize(_ba);
_xmodulo = _modulo;
_xretorno = _retorno;
// Wraps the caller's views rather than copying their text, so later reads see their current
// contents.
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _edit.getObject());
_xeditvlr = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _quant.getObject());
_xeditunid = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _unit.getObject());
_xtipo = _tipo;
_xdecimal = _decimal;
_xproduto = _produto;
_ime.Initialize("");
if (_xpanelteclado.IsInitialized()) { 
_xpanelteclado.RemoveView();
 };
_xpanelteclado.Initialize(ba,"xPanelTeclado");
_xpanelteclado.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation(Common.DipToCurrent((int) (24)));
ScrollViewWrapper _scroll = new ScrollViewWrapper();
// The scroll content starts with height 0; its real height is set once every option row has been
// added.
_scroll.Initialize(ba,(int) (0));
// Table, payment condition and product are bound as query arguments
String _query = "select  distinct b.embalagem AS embalagem, case when "+Common.SmartStringFormatter("",(_temimposto?1:0))+" = 1 then round(b.precoUnitario * (100 + e.pr_acrescimo) / 100 ,2) else round(b.valor * (100 + e.pr_acrescimo) / 100 ,2) end AS preco_final, b.qtdeEmbalagem AS qtdeEmbalagem, round(b.precoUnitario * (100 + e.pr_acrescimo) / 100 ,2) AS preco_unitario, b.embalagemPadrao AS embalagemPadrao,\n"+
"        case when "+Common.SmartStringFormatter("",(_temimposto?1:0))+" = 1 then 0 else ifnull(a.permiteDesconto,1) end permiteDesconto, \n"+
"        b.toleranciaCima, b.toleranciaBaixo, b.embEscalonada, d.multiplo,  round(b.valor * (100 + e.pr_acrescimo) / 100  * (100-(b.toleranciaBaixo)) / 100 ,2) AS precoMin, round(b.margem,2) precoObj\n"+
"\t\t\t\t\tfrom    tabela_preco a, preco_base b, produto c, produto_embalagem d, condicao_pag_tabela e \n"+
"\t\t\t\t\twhere   a.id = b.tabela\n"+
"\t\t\t\t\tAnd     b.produto = c.idProduto\n"+
"\t\t\t\t\tAnd     b.produto = d.produto\n"+
"\t\t\t\t\tAnd     b.embalagem = d.embalagem\n"+
"\t\t\t\t    And     a.id = e.id_tabela \n"+
"\t\t\t\t\tAnd     a.id = ? \n"+
"\t\t\t\t    And     e.id_condicao = ?\n"+
"\t\t\t\t\tAnd     b.produto =  ?";
// Logs the query and writes its text to query.sql in the external safe directory, replacing that
// file on each call.
Common.LogImpl("762324772",_query,(int) (0));
File.WriteString(starter._rp.GetSafeDirDefaultExternal(""),"query.sql",_query);
// One row per package of the product. preco_final is precoUnitario (taxed) or valor, raised by the
// payment condition's pr_acrescimo percent and rounded; e.g. valor 10.00 with acrescimo 5 gives
// 10.50. precoObj is the rounded margem column.
SQL.CursorWrapper _cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2(_query,new String[]{utils._get_parametro(ba,"TABELA_SELECIONADA"),utils._get_parametro(ba,"CONDICAO_SELECIONADA"),_xproduto}));
// "0" when the client's network has no special price for the product
String _aqui = starter._vsql.ExecQuerySingleResult2("select  distinct  0 + ifnull((select 1 from preco_rede c where b.rede = c.rede and a.produto = c.produto),0) aqui  FROM    preco_base a, cliente b  where   b.idCliente = ? And     a.tabela =  ?  And     a.produto = ?",new String[]{utils._get_parametro(ba,"CODIGO_CLIENTE"),utils._get_parametro(ba,"TABELA_SELECIONADA"),_xproduto});
// Loads _vmargem and _vestoque. Because class_globals has just reset _vestoque to 0, a product
// with no estoque row ends at 0 minus what local orders hold.
_pega_margem(_xproduto);
_pega_estoque(_xproduto);
// _top is the running y-offset inside the scroll panel; every option row adds 28dip.
int _top = Common.DipToCurrent((int) (10));
CompoundButtonWrapper.RadioButtonWrapper _rb = null;
CompoundButtonWrapper.RadioButtonWrapper _rbsel = null;
if (_cs.getRowCount()>0) { 
final int limit122 = (int) (_cs.getRowCount()-1);
for (int _i = 0 ; _i <= limit122; _i++) {
_cs.setPosition(_i);
_rb = new CompoundButtonWrapper.RadioButtonWrapper();
_rb.Initialize(ba,"vRadio");
_rb.setTextSize((float) (starter._vfontsize*22.0*0.8));
_rb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Tag: embalagem_preco_permiteDesconto_toleranciaCima_toleranciaBaixo_precoFinal_qtdMinima_multiplo
_rb.setTag((Object)(_cs.GetString("embalagem")+"_"+Common.NumberFormat2(_cs.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),Common.False)+"_"+_cs.GetString("permiteDesconto")+"_"+_cs.GetString("toleranciaCima")+"_"+_cs.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_cs.GetDouble("preco_final"))+"_0_"+BA.NumberToString(_cs.GetDouble("multiplo"))));
// Visible text: package, units per package, price and objective, each formatted with two decimals;
// precoObj is parsed from its string form.
_rb.setText(BA.ObjectToCharSequence(_cs.GetString("embalagem")+"    QT: "+_cs.GetString("qtdeEmbalagem")+"    PRC: "+Common.NumberFormat2(_cs.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),Common.False)+"    OBJ: "+Common.NumberFormat2((double)(Double.parseDouble(_cs.GetString("precoObj"))),(int) (1),(int) (2),(int) (2),Common.False)));
_rb.setChecked(Common.False);
_scroll.getPanel().Initialize(ba,"");
_scroll.getPanel().AddView((View)(_rb.getObject()),Common.DipToCurrent((int) (5)),_top,Common.PerXToCurrent((float) (100),ba),Common.DipToCurrent((int) (28)));
_top = (int) (_top+Common.DipToCurrent((int) (28)));
// New item: the package flagged embalagemPadrao = 1 is preselected and its limits copied into the
// shared fields; with no flagged package, the last row is clicked later instead.
if ((_xeditunid.getText()).equals("")) { 
if ((_cs.GetString("embalagemPadrao")).equals(BA.NumberToString(1))) { 
_rb.setChecked(Common.True);
_rbsel = _rb;
_xradioselec = BA.ObjectToString(_rb.getTag());
// The formatted price becomes the value shown when the caller has none.
_valorinicial = Common.NumberFormat2(Common.Round2(_cs.GetDouble("preco_final"),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False);
_vpermitedesc = (int) (Double.parseDouble(_cs.GetString("permiteDesconto")));
_vtoleracima = _cs.GetDouble("toleranciaCima");
_vtolerabaixo = _cs.GetDouble("toleranciaBaixo");
_vprecobase = Common.Round2(_cs.GetDouble("preco_final"),(int) (2));
_vprecoobjetivo = Common.Round2(_cs.GetDouble("precoObj"),(int) (2));
_vquantminima = 0;
_vquantmultiplo = _cs.GetInt("multiplo");
// Clients of type DT get a 99% lower tolerance and discount permission whatever the package says.
if ((utils._get_parametro(ba,"TIPO_CLIENTE")).equals("DT")) { 
_vtolerabaixo = 99;
_vpermitedesc = (int) (1);
 };
 };
// Tiers are listed only for packages with embEscalonada = 1 and when _aqui is "0". The asset query
// gets product, table and quantity 0 substituted as text; column 1 is read as a minimum in units
// and pc_desconto as the percent off.
if ((_cs.GetString("embEscalonada")).equals(BA.NumberToString(1)) && _aqui.equals("0")) { 
String _qry = File.ReadString(File.getDirAssets(),"Lista_desconto_escalonado.sql");
_qry = _qry.replace("[ID_PRODUTO]",_xproduto);
_qry = _qry.replace("[ID_TABELA]",utils._get_parametro(ba,"TABELA_SELECIONADA"));
_qry = _qry.replace("[QUANTIDADE]",BA.NumberToString(0));
SQL.CursorWrapper _rsolon = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_qry));
if (_rsolon.getRowCount()>0) { 
final int limit196 = (int) (_rsolon.getRowCount()-1);
for (int _o = 0 ; _o <= limit196; _o++) {
_rsolon.setPosition(_o);
CompoundButtonWrapper.RadioButtonWrapper _rb1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb1.Initialize(ba,"vRadio");
_rb1.setTextSize((float) (starter._vfontsize*22.0*0.8));
_rb1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Minimum quantity in packages, rounded up
double _qtdmin = _rsolon.GetDouble2((int) (1))/(double)_cs.GetDouble("qtdeEmbalagem");
_qtdmin = (double) ((_qtdmin>Common.Round(_qtdmin)?Common.Round(_qtdmin)+1L:Common.Round(_qtdmin)));
// Tier tag: same layout as the package tag, with the discounted price in slot 1, permiteDesconto
// forced to 1 and the tier minimum in slot 6. Example: price 10.00 with pc_desconto 5 gives 9.50.
_rb1.setTag((Object)(_cs.GetString("embalagem")+"_"+Common.NumberFormat2(_cs.GetDouble("preco_final")*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (1),(int) (2),(int) (2),Common.False)+"_1_"+_cs.GetString("toleranciaCima")+"_"+_cs.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_cs.GetDouble("preco_final"))+"_"+BA.NumberToString(_qtdmin)+"_"+BA.NumberToString(_cs.GetDouble("multiplo"))));
_rb1.setText(BA.ObjectToCharSequence(_cs.GetString("embalagem")+"    QT: "+_cs.GetString("qtdeEmbalagem")+"    PRC: "+Common.NumberFormat2(_cs.GetDouble("preco_final")*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (1),(int) (2),(int) (2),Common.False)+"    QTD MIN: "+Common.NumberFormat2(_qtdmin,(int) (1),(int) (2),(int) (2),Common.False)));
// On devices not typed "T" the already scaled text size is multiplied by the font factor again.
if ((starter._vtipoaparelho).equals("T") == false) { 
_rb1.setTextSize((float) (_rb1.getTextSize()*starter._vfontsize));
 };
_rb1.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
_rb1.setChecked(Common.False);
// Tier rows are indented 35dip, package rows 5dip, so tiers sit under their package.
_scroll.getPanel().AddView((View)(_rb1.getObject()),Common.DipToCurrent((int) (35)),_top,Common.PerXToCurrent((float) (100),ba),Common.DipToCurrent((int) (28)));
_top = (int) (_top+Common.DipToCurrent((int) (28)));
 }
 };
 };
 }else {
// Existing item: the package named in the caller's field is preselected and its price kept in
// _vvalorbase for the tier test below.
if (((_xeditunid.getText()).equals(_cs.GetString("embalagem")))) { 
_rb.setChecked(Common.True);
_rbsel = _rb;
_xradioselec = BA.ObjectToString(_rb.getTag());
_valorinicial = Common.NumberFormat2(Common.Round2(_cs.GetDouble("preco_final"),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False);
_vvalorbase = _cs.GetDouble("preco_final");
_vpermitedesc = (int) (Double.parseDouble(_cs.GetString("permiteDesconto")));
_vtoleracima = _cs.GetDouble("toleranciaCima");
_vtolerabaixo = _cs.GetDouble("toleranciaBaixo");
_vprecobase = Common.Round2(_cs.GetDouble("preco_final"),(int) (2));
_vprecoobjetivo = Common.Round2(_cs.GetDouble("precoObj"),(int) (2));
_vquantminima = 0;
_vquantmultiplo = _cs.GetInt("multiplo");
if ((utils._get_parametro(ba,"TIPO_CLIENTE")).equals("DT")) { 
_vtolerabaixo = 99;
_vpermitedesc = (int) (1);
 };
 };
if ((_cs.GetString("embEscalonada")).equals(BA.NumberToString(1)) && _aqui.equals("0")) { 
String _qry = File.ReadString(File.getDirAssets(),"Lista_desconto_escalonado.sql");
_qry = _qry.replace("[ID_PRODUTO]",_xproduto);
_qry = _qry.replace("[ID_TABELA]",utils._get_parametro(ba,"TABELA_SELECIONADA"));
_qry = _qry.replace("[QUANTIDADE]",BA.NumberToString(0));
SQL.CursorWrapper _rsolon = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_qry));
Common.LogImpl("762324888",_qry,(int) (0));
if (_rsolon.getRowCount()>0) { 
final int limit275 = (int) (_rsolon.getRowCount()-1);
for (int _o = 0 ; _o <= limit275; _o++) {
_rsolon.setPosition(_o);
CompoundButtonWrapper.RadioButtonWrapper _rb1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb1.Initialize(ba,"vRadio");
_rb1.setTextSize((float) (starter._vfontsize*22.0*0.8));
_rb1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
double _qtdmin = _rsolon.GetDouble2((int) (1))/(double)_cs.GetDouble("qtdeEmbalagem");
_qtdmin = (double) ((_qtdmin>Common.Round(_qtdmin)?Common.Round(_qtdmin)+1L:Common.Round(_qtdmin)));
_rb1.setTag((Object)(_cs.GetString("embalagem")+"_"+Common.NumberFormat2(_cs.GetDouble("preco_final")*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (1),(int) (2),(int) (2),Common.False)+"_1_"+_cs.GetString("toleranciaCima")+"_"+_cs.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_cs.GetDouble("preco_final"))+"_"+BA.NumberToString(_qtdmin)+"_"+BA.NumberToString(_cs.GetDouble("multiplo"))));
_rb1.setText(BA.ObjectToCharSequence(_cs.GetString("embalagem")+"    QT: "+_cs.GetString("qtdeEmbalagem")+"    PRC: "+Common.NumberFormat2(_cs.GetDouble("preco_final")*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (1),(int) (2),(int) (2),Common.False)+"    QTD MIN: "+Common.NumberFormat2(_qtdmin,(int) (1),(int) (2),(int) (2),Common.False)));
if ((starter._vtipoaparelho).equals("T") == false) { 
_rb1.setTextSize((float) (_rb1.getTextSize()*starter._vfontsize));
 };
// Selects the tiered discount when the current price and quantity qualify for it
if (utils._val(ba,_xeditvlr.getText().replace(",","."))>=Common.Round2(_cs.GetDouble("preco_final")*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (2)) && utils._val(ba,_xedit.getText())>=_qtdmin && utils._val(ba,_xeditvlr.getText().replace(",","."))<=_vvalorbase) { 
// Example: package 10.00 with a 5% tier gives 9.50 and minimum 3; caller value 9.60 and quantity 4
// pass all three tests, so this tier is checked. When several tiers pass, the last one in cursor
// order wins, since each overwrites the same fields.
_rb1.setChecked(Common.True);
_valorinicial = Common.NumberFormat2(Common.Round2(Common.Round2(_cs.GetDouble("preco_final"),(int) (2))*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False);
_vpermitedesc = (int) (1);
_vtoleracima = _cs.GetDouble("toleranciaCima");
// A selected tier allows no price below its own, and its price also becomes the objective; DT
// clients still get 99 just below.
_vtolerabaixo = 0;
_vprecobase = Common.Round2(_cs.GetDouble("preco_final")*(1.0-_rsolon.GetDouble("pc_desconto")/100.0),(int) (2));
_vprecoobjetivo = Double.parseDouble(_valorinicial);
_xradioselec = BA.ObjectToString(_rb1.getTag());
_vquantminima = _qtdmin;
_vquantmultiplo = _cs.GetInt("multiplo");
if ((utils._get_parametro(ba,"TIPO_CLIENTE")).equals("DT")) { 
_vtolerabaixo = 99;
_vpermitedesc = (int) (1);
 };
_rbsel = _rb1;
 }else {
_rb1.setChecked(Common.False);
 };
_rb1.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
_scroll.getPanel().Initialize(ba,"");
_scroll.getPanel().AddView((View)(_rb1.getObject()),Common.DipToCurrent((int) (35)),_top,Common.PerXToCurrent((float) (100),ba),Common.DipToCurrent((int) (28)));
_top = (int) (_top+Common.DipToCurrent((int) (28)));
 }
 };
 };
 };
 }
};
// After all rows: a 10dip bottom margin, then the content height. The visible height is capped at
// 290dip, and on devices not typed "T" fixed at 190dip; e.g. 12 rows give 10 + 336 + 10 = 356dip,
// shown as 290 or 190.
_top = (int) (_top+Common.DipToCurrent((int) (10)));
_scroll.getPanel().setHeight(_top);
_scroll.setHeight(_top);
if (_top>Common.DipToCurrent((int) (290))) { 
_top = Common.DipToCurrent((int) (290));};
if ((starter._vtipoaparelho).equals("T") == false) { 
_top = Common.DipToCurrent((int) (190));};
_xpanelteclado.AddView((View)(_scroll.getObject()),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (99),ba),_top);
_xlabel.Initialize(ba,"");
_xlabel.setTextSize((float) (starter._vfontsize*20.0));
_xlabel.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xlabel.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_xlabel.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10))});
// The description label spans 90% of the width minus 10dip, leaving room for the margin button on
// its right.
_xpanelteclado.AddView((View)(_xlabel.getObject()),Common.DipToCurrent((int) (0)),(int) (_top+Common.DipToCurrent((int) (5))),(int) (Common.PerXToCurrent((float) (90),ba)-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (45)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xlabel.getObject()))),starter._dcolor,(int) (5));
// Margin button with an icon glyph; its ValidaMargem event starts ResumableSub_ValidaMargem_Click.
ButtonWrapper _btnmargem = new ButtonWrapper();
_btnmargem.Initialize(ba,"ValidaMargem");
_btnmargem.setTypeface(TypefaceWrapper.getFONTAWESOME());
_btnmargem.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf295))));
_xpanelteclado.AddView((View)(_btnmargem.getObject()),(int) (Common.PerXToCurrent((float) (90),ba)-Common.DipToCurrent((int) (2))),(int) (_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (10),ba),Common.DipToCurrent((int) (45)));
// The fields row starts 51dip below _top: the label sits 5dip down and is 45dip tall, plus a 1dip
// gap.
_top = (int) (_top+Common.DipToCurrent((int) (51)));
_xeditquant.Initialize(ba,"xEdit");
utils._inicializar(ba,_xeditquant,"",(int) (24),"D","C",Colors.White,Colors.Black,Common.True);
_xeditquant.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xeditquant.setInputType((int) (12290));
_xeditquant.setEnabled(Common.False);
// Seeds the quantity from the caller's field, reading a comma as a point and formatting two
// decimals; text that does not parse becomes 0.00, and empty text stays empty.
if ((_xedit.getText()).equals("") == false) { 
try {
_xeditquant.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_xedit.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False)));
 }catch (Exception e457) {
			ba.setLastException(e457);
_xeditquant.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble("0"),(int) (1),(int) (2),(int) (2),Common.False)));
 };
 }else {
_xeditquant.setText(BA.ObjectToCharSequence(_xedit.getText()));
 };
_xeditquant.setTag((Object)("Q"));
_xeditquant.setTextColor(Colors.Red);
_xeditquant.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditquant.setGravity(Gravity.BOTTOM+Gravity.CENTER_HORIZONTAL);
_xpanelteclado.AddView((View)(_xeditquant.getObject()),Common.DipToCurrent((int) (0)),_top,Common.PerXToCurrent((float) (30),ba),Common.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditquant.getObject()))),starter._dcolor,(int) (5));
// Limits the characters this field accepts to digits and the point.
_ime.SetCustomFilter((EditText)(_xeditquant.getObject()),(int) (12290),"0123456789.");
LabelWrapper _lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence("Qtdade"));
_lbl.setTextSize((float) (10));
_xpanelteclado.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (5)),(int) (_top+2),Common.PerXToCurrent((float) (30),ba),Common.DipToCurrent((int) (20)));
// The multiple indicator overlaps the Qtdade caption row at 15% from the left; it is brought to
// front here and again after the other captions are added.
_vlabelmultiplo.Initialize(ba,"");
_vlabelmultiplo.setTextSize((float) (14));
_vlabelmultiplo.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabelmultiplo.setTextColor(Colors.Red);
_vlabelmultiplo.setGravity(Gravity.RIGHT);
_vlabelmultiplo.setTypeface(TypefaceWrapper.getFONTAWESOME());
_vlabelmultiplo.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf111))));
_xpanelteclado.AddView((View)(_vlabelmultiplo.getObject()),Common.PerXToCurrent((float) (15),ba),(int) (_top+2),Common.PerXToCurrent((float) (14),ba),Common.DipToCurrent((int) (20)));
_vlabelmultiplo.BringToFront();
_xeditdesco.Initialize(ba,"xEdit");
utils._inicializar(ba,_xeditdesco,"",(int) (24),"D","C",Colors.White,Colors.Black,Common.True);
_xeditdesco.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xeditdesco.setInputType((int) (0));
_xeditdesco.setEnabled(Common.False);
_xeditdesco.setTag((Object)("D"));
_xeditdesco.setTextColor(Colors.DarkGray);
_xeditdesco.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditdesco.setGravity(Gravity.BOTTOM+Gravity.RIGHT);
_xpanelteclado.AddView((View)(_xeditdesco.getObject()),(int) (Common.PerXToCurrent((float) (30),ba)+Common.DipToCurrent((int) (1))),_top,(int) (Common.PerXToCurrent((float) (22),ba)-Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditdesco.getObject()))),starter._dcolor,(int) (5));
_ime.SetCustomFilter((EditText)(_xeditdesco.getObject()),(int) (12290),"0123456789.");
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence("Desconto"));
_lbl.setTextSize((float) (10));
_xpanelteclado.AddView((View)(_lbl.getObject()),(int) (Common.PerXToCurrent((float) (30),ba)+Common.DipToCurrent((int) (5))),(int) (_top+2),Common.PerXToCurrent((float) (30),ba),Common.DipToCurrent((int) (20)));
_xeditunit.Initialize(ba,"");
utils._inicializar(ba,_xeditunit,"",(int) (20),"D","C",Colors.White,Colors.Red,Common.True);
_xeditunit.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xeditunit.setInputType((int) (0));
_xeditunit.setEnabled(Common.False);
_xeditunit.setTag((Object)("U"));
try {
// Unit price shows _vprecobase with two decimals, or stays empty if formatting fails.
_xeditunit.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vprecobase,(int) (1),(int) (2),(int) (2),Common.False)));
 } 
       catch (Exception e506) {
			ba.setLastException(e506);
_xeditunit.setText(BA.ObjectToCharSequence(""));
 };
// Opening discount: when the value to be shown differs as text from _vprecobase, it is 100 - value
// * 100 / base; e.g. base 10.00 and value 9.50 give 5.00. If the caller's text fails to parse,
// _valorinicial with its comma read as a point is used instead.
if (("" + BA.NumberToString(_vprecobase)).equals(utils._se(ba,(_xeditvlr.getText().equals("")==false),_xeditvlr.getText(),_valorinicial)) == false) { 
double _valor;
try {
_valor = Double.parseDouble(utils._se(ba,(_xeditvlr.getText().equals("")==false),_xeditvlr.getText(),_valorinicial));
 } 
       catch (Exception e510) {
			ba.setLastException(e510);
_valor = Double.parseDouble(_valorinicial.replace(",","."))+0.0;
 };
_xeditdesco.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(100.0-_valor*100.0/_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
 }else {
_xeditdesco.setText(BA.ObjectToCharSequence("0"));
 };
_xeditunit.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditunit.setTextColor(Colors.Black);
_xeditunit.setGravity(Gravity.BOTTOM+Gravity.RIGHT);
_xpanelteclado.AddView((View)(_xeditunit.getObject()),(int) (Common.PerXToCurrent((float) (52),ba)+Common.DipToCurrent((int) (1))),_top,(int) (Common.PerXToCurrent((float) (18),ba)-Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditunit.getObject()))),starter._dcolor,(int) (5));
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence("Pre\u00e7o Unit."));
_lbl.setTextSize((float) (10));
_xpanelteclado.AddView((View)(_lbl.getObject()),(int) (Common.PerXToCurrent((float) (52),ba)+Common.DipToCurrent((int) (5))),(int) (_top+2),Common.PerXToCurrent((float) (30),ba),Common.DipToCurrent((int) (20)));
_xeditvalor.Initialize(ba,"xEdit");
utils._inicializar(ba,_xeditvalor,"",(int) (24),"D","C",Colors.White,Colors.Black,Common.True);
_xeditvalor.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xeditvalor.setInputType((int) (0));
_xeditvalor.setEnabled(Common.False);
// Value shown: the caller's value text when non-empty, else _valorinicial.
_xeditvalor.setText(BA.ObjectToCharSequence(utils._se(ba,(_xeditvlr.getText().equals("")==false),_xeditvlr.getText(),_valorinicial)));
_xeditvalor.setTag((Object)("V"));
_xeditvalor.setTextColor(Colors.DarkGray);
_xeditvalor.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditvalor.setGravity(Gravity.BOTTOM+Gravity.RIGHT);
_xpanelteclado.AddView((View)(_xeditvalor.getObject()),Common.PerXToCurrent((float) (70),ba),_top,Common.PerXToCurrent((float) (30),ba),Common.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditvalor.getObject()))),starter._dcolor,(int) (5));
_ime.SetCustomFilter((EditText)(_xeditvalor.getObject()),(int) (12290),"0123456789.");
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence("Valor"));
_lbl.setTextSize((float) (10));
_lbl.setColor(Colors.Transparent);
_xpanelteclado.AddView((View)(_lbl.getObject()),(int) (Common.PerXToCurrent((float) (70),ba)+Common.DipToCurrent((int) (3))),(int) (_top+2),Common.PerXToCurrent((float) (30),ba),Common.DipToCurrent((int) (20)));
_vlabeltotal.Initialize(ba,"");
_vlabeltotal.setTextSize((float) (12));
_vlabeltotal.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabeltotal.setTextColor(Colors.Red);
_vlabeltotal.setGravity(Gravity.RIGHT);
_vlabeltotal.setColor(Colors.Transparent);
_xpanelteclado.AddView((View)(_vlabeltotal.getObject()),Common.PerXToCurrent((float) (70),ba),(int) (_top+2),Common.PerXToCurrent((float) (27),ba),Common.DipToCurrent((int) (20)));
_vlabelmultiplo.BringToFront();
int _itop;
int _rowheight;
// Keypad of 15 keys, three per row, each 33% wide. Keys 0-8 show 1-9, key 9 shows 0, key 10 is "."
// (N) or ABC (P), key 11 is BSP, 12 CANCEL, 13 SALVAR (N) or PESQUISAR (P), 14 ENTER. On "T"
// devices rows are 65dip apart with 64dip keys and the last row only 55dip lower; elsewhere rows
// are 45dip apart with 44dip keys.
if ((starter._vtipoaparelho).equals("T")) { 
_itop = (int) (Common.DipToCurrent((int) (65))+_top);
int _ileft = Common.DipToCurrent((int) (1));
// _ileft returns to 1dip at keys 3, 6, 9 and 12, where _itop moves down one row.
for (int _i = 0 ; _i <= 14; _i++) {
ButtonWrapper _xbutton = new ButtonWrapper();
_xbutton.Initialize(ba,"xButton");
_xbutton.setText(BA.ObjectToCharSequence(_i+1));
_xbutton.setTextColor(Colors.Black);
_xbutton.setTag((Object)(_i+1));
_xbutton.setTextSize((float) (starter._vfontsize*20.0));
_xbutton.setGravity(Gravity.CENTER);
_xbutton.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
ImageViewWrapper _imagem = new ImageViewWrapper();
_imagem.Initialize(ba,"");
if (_i==3) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (65)));
 }else if(_i==6) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (65)));
 }else if(_i==9) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (65)));
_xbutton.setText(BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 }else if(_i==10) { 
// With a _tipo other than P or N, keys 10 and 13 keep their numeric text and tags 11 and 14.
if ((_tipo).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("ABC"));
 };
if ((_tipo).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence("."));
_xbutton.setTag((Object)("."));
 };
 }else if(_i==11) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe14a))));
_xbutton.setTextSize((float) (20));
_xbutton.setTag((Object)("BSP"));
 }else if(_i==12) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (55)));
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c9))));
_xbutton.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
if ((_tipo).equals("P")) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe8b6))));
_xbutton.setTag((Object)("PESQUISAR"));
 };
if ((_tipo).equals("N")) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe161))));
_xbutton.setTag((Object)("SALVAR"));
 };
 }else if(_i==14) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe31b))));
_xbutton.setTag((Object)("ENTER"));
 };
_xpanelteclado.AddView((View)(_xbutton.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (64)));
// In P mode icon images are laid over keys 10-13 at the same position and size.
if ((_tipo).equals("P")) { 
if (_i==10) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_alpha.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (64)));
 }else if(_i==11) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (64)));
 }else if(_i==12) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (64)));
 }else if(_i==13) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_search.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (64)));
 };
 };
_ileft = (int) (_ileft+Common.PerXToCurrent((float) (33),ba));
 }
_rowheight = Common.DipToCurrent((int) (65));
}else {
_itop = (int) (Common.DipToCurrent((int) (65))+_top);
int _ileft = Common.DipToCurrent((int) (1));
for (int _i = 0 ; _i <= 14; _i++) {
ButtonWrapper _xbutton = new ButtonWrapper();
_xbutton.Initialize(ba,"xButton");
_xbutton.setText(BA.ObjectToCharSequence(_i+1));
_xbutton.setTextColor(Colors.Black);
_xbutton.setTag((Object)(_i+1));
_xbutton.setTextSize((float) (20.0*starter._vfontsize));
_xbutton.setGravity(Gravity.CENTER);
_xbutton.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
ImageViewWrapper _imagem = new ImageViewWrapper();
_imagem.Initialize(ba,"");
if (_i==3) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (45)));
 }else if(_i==6) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (45)));
 }else if(_i==9) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (45)));
_xbutton.setText(BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 }else if(_i==10) { 
if ((_tipo).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("ABC"));
 };
if ((_tipo).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence("."));
_xbutton.setTag((Object)("."));
 };
 }else if(_i==11) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe14a))));
_xbutton.setTextSize((float) (20));
_xbutton.setTag((Object)("BSP"));
 }else if(_i==12) { 
_ileft = Common.DipToCurrent((int) (1));
_itop = (int) (_itop+Common.DipToCurrent((int) (45)));
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c9))));
_xbutton.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
if ((_tipo).equals("P")) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe8b6))));
_xbutton.setTag((Object)("PESQUISAR"));
 };
if ((_tipo).equals("N")) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe161))));
_xbutton.setTag((Object)("SALVAR"));
 };
 }else if(_i==14) { 
_xbutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
_xbutton.setTextSize((float) (20));
_xbutton.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe31b))));
_xbutton.setTag((Object)("ENTER"));
 };
_xpanelteclado.AddView((View)(_xbutton.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (44)));
if ((_tipo).equals("P")) { 
if (_i==10) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_alpha.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (44)));
 }else if(_i==11) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (44)));
 }else if(_i==12) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (44)));
 }else if(_i==13) { 
_imagem.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ic_search.png").getObject());
_xpanelteclado.AddView((View)(_imagem.getObject()),_ileft,_itop,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (44)));
 };
 };
_ileft = (int) (_ileft+Common.PerXToCurrent((float) (33),ba));
 }
_rowheight = Common.DipToCurrent((int) (45));
 };
// _altura spans from the panel top to the bottom of the last key row; the panel is placed so
// exactly that height shows at the bottom of _panel, with the rest extending below.
int _altura = _itop+_rowheight;
_panel.AddView((View)(_xpanelteclado.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),ba)-_altura),Common.PerXToCurrent((float) (100),ba),(int) (Common.PerYToCurrent((float) (100),ba)+Common.DipToCurrent((int) (130))));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xpanelteclado.getObject()))),starter._dcolor,(int) (5));
// Focus starts on quantity, matching the default _editfocus "Q".
_xeditquant.RequestFocus();
_xvisivel = _xpanelteclado.getVisible();
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(Common.True);
// Elevation rises from 24dip to 50dip once the panel is shown.
_xpanelteclado.setElevation(Common.DipToCurrent((int) (50)));
_xlabel.setText(BA.ObjectToCharSequence(_pega_descricao(_xproduto)));
{
// Unchecks every radio in the scroll content so the performClick below turns the chosen one on and
// raises vRadio_Click.
final BA.IterableList group613 = _scroll.getPanel();
final int groupLen613 = group613.getSize();
for (int index613 = 0; index613 < groupLen613;index613++){
Object _view = group613.Get(index613);
if (_view instanceof RadioButton) {
((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _view)).setChecked(Common.False);
 }
 }
};
// Clicks the selected package so its values are applied (the last one when none was selected)
if (_rbsel == null) {
_rbsel = _rb;
 };
// Reflection runs the native performClick, the same path as a user tap, so the tag values are
// applied by vRadio_Click.
if (_rbsel != null) {
Reflection _r = new Reflection();
_r.Target = _rbsel.getObject();
_r.RunMethod("performClick");
 };
return "";
}
/**
 * Returns the product name from the first row, or an empty string for an unknown product.
 */
public String  _pega_descricao(String _idproduto) throws Exception{
SQL.CursorWrapper _rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?",new String[]{_idproduto}));
String _descricao;
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_descricao = _rs.GetString2((int) (0));
 }else {
_descricao = "";
 };
_rs.Close();
return _descricao;
}
/**
 * Available stock: estoque.quantidade minus each item quantity in orders marked onAndroid = 1.
 * Example: 100 in stock with items of 10 and 5 gives 85. Without an estoque row the current
 * _vestoque is kept.
 */
public String  _pega_estoque(String _idproduto) throws Exception{
SQL.CursorWrapper _rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT quantidade FROM estoque WHERE produto=?",new String[]{_idproduto}));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_vestoque = _rs.GetInt2((int) (0));
 };
_rs.Close();
// Subtracts the quantity already in local orders
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT pi.quantidade FROM pedido_item pi, pedido pe WHERE pe.pedidoLocal = pi.pedidoLocal AND pe.onAndroid = 1 AND produto=?",new String[]{_idproduto}));
for (int _k = 0 ; _k < _rs.getRowCount(); _k++) {
_rs.setPosition(_k);
_vestoque = (int) (_vestoque-_rs.GetInt2((int) (0)));
 };
_rs.Close();
return "";
}
/**
 * Reads margem for the selected table; the previous _vmargem stays when no row matches.
 */
public String  _pega_margem(String _idproduto) throws Exception{
SQL.CursorWrapper _rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT margem FROM preco_base WHERE tabela=? AND produto=?",new String[]{utils._get_parametro(ba,"TABELA_SELECIONADA"),_idproduto}));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_vmargem = _rs.GetDouble2((int) (0));
 };
_rs.Close();
return "";
}
/**
 * Runs the margin check as a resumable sub so the HTTP wait does not block the UI thread.
 */
public void _validamargem_click() throws Exception{
ResumableSub_ValidaMargem_Click rsub = new ResumableSub_ValidaMargem_Click(this);
rsub.resume(ba, null);
}
/**
 * Raised for each package or tier radio, including the performClick from _initialize. It unchecks
 * RadioButtons that are direct children of the keypad panel, then loads the sender's tag into the
 * shared fields.
 */
public String  _vradio_click() throws Exception{
CompoundButtonWrapper.RadioButtonWrapper _sender = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) Common.Sender(ba));
{
final BA.IterableList group3 = _xpanelteclado;
final int groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3;index3++){
Object _view = group3.Get(index3);
if (_view instanceof RadioButton) {
((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) _view)).setChecked(Common.False);
 }
 }
};
// Tag slots read: 1 price (comma read as point), 2 permiteDesconto, 3 and 4 tolerances, 6 minimum
// quantity. Multiple, objective and _vvalorbase keep their _initialize values. A package name
// containing "_" would shift every slot. Example: CX_9.50_1_5_0_10_3_6 gives base 9.50, tolerances
// 5 and 0, minimum 3.
if (_sender.getChecked()) { 
_xradioselec = BA.ObjectToString(_sender.getTag());
String[] _rregex = new String[(int) (0)];
Arrays.fill(_rregex,"");
_rregex = Regex.Split("_",BA.ObjectToString(_sender.getTag()));
_vpermitedesc = (int) (Double.parseDouble(_rregex[(int) (2)]));
_vtoleracima = Double.parseDouble(_rregex[(int) (3)]);
_vtolerabaixo = Double.parseDouble(_rregex[(int) (4)]);
_vquantminima = Double.parseDouble(_rregex[(int) (6)]);
_vprecobase = Double.parseDouble(_rregex[(int) (1)].replace(",","."));
_valorinicial = _rregex[(int) (1)];
try {
_xeditunit.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vprecobase,(int) (1),(int) (2),(int) (2),Common.False)));
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
_xeditunit.setText(BA.ObjectToCharSequence(""));
 };
try {
// Quantity 12 with multiple 6 leaves 0 (green), 13 leaves 1 (red); a multiple of 0 gives NaN,
// which never equals 0, so red.
if ((_xeditquant.getText()).equals("") == false) { 
double _vresto;
try {
_vresto = utils._val(ba,_xeditquant.getText())%_vquantmultiplo;
 } 
       catch (Exception e65) {
			ba.setLastException(e65);
_vresto = 0;
 };
if (_vresto==0) { 
_vlabelmultiplo.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
 }else {
_vlabelmultiplo.setTextColor(Colors.Red);
 };
// Total refreshes only when a value is present; e.g. 4 x 9.50 = 38.00.
if ((_xeditvalor.getText()).equals("") == false) { 
_vlabeltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(Double.parseDouble(_xeditquant.getText())*Double.parseDouble(_xeditvalor.getText()),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
 };
 };
 } 
       catch (Exception e72) {
			ba.setLastException(e72);
// Any parse failure resets the indicator to its icon in red.
_vlabelmultiplo.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf111))));
_vlabelmultiplo.setTextColor(Colors.Red);
 };
 }else {
// Sender reported unchecked: it is checked again and the selection set to a placeholder tag whose
// slot 0 is a blank.
_sender.setChecked(Common.True);
_xradioselec = " _0,00";
 };
return "";
}
/**
 * Every keypad key raises this; the work happens in ResumableSub_xButton_Click, which can pause
 * with Sleep while ENTER moves focus.
 */
public void _xbutton_click() throws Exception{
ResumableSub_xButton_Click rsub = new ResumableSub_xButton_Click(this);
rsub.resume(ba, null);
}
/**
 * Focus handler keyed on the sender's tag: the focused field turns red and the others grey,
 * _editfocus records it, the discount is recomputed from the value when Q or V gains focus, and an
 * empty discount becomes 0 when D loses focus. The total is recomputed last, or cleared if a field
 * does not parse.
 */
public String  _xedit1_focuschanged(boolean _hasfocus) throws Exception{
EditTextWrapper _et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) Common.Sender(ba));
if (_hasfocus) { 
if (_et.getTag().equals("Q")) { 
_xeditquant.setTextColor(Colors.Red);
_xeditdesco.setTextColor(Colors.DarkGray);
_xeditvalor.setTextColor(Colors.DarkGray);
// Example: value 9.50 on base 10.00 gives 100 - 950 / 10 = 5.00.
_xeditdesco.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(100.0-(Double.parseDouble(_xeditvalor.getText())+0.0)*100.0/_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
 }else if(_et.getTag().equals("D")) { 
_xeditquant.setTextColor(Colors.DarkGray);
_xeditdesco.setTextColor(Colors.Red);
_xeditvalor.setTextColor(Colors.DarkGray);
 }else {
if ((_xeditdesco.getText()).equals("")) { 
_xeditdesco.setText(BA.ObjectToCharSequence(0));
 };
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()));
_xeditvalor.setTextColor(Colors.Red);
_xeditdesco.setTextColor(Colors.DarkGray);
_xeditquant.setTextColor(Colors.DarkGray);
_xeditdesco.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(100.0-(Double.parseDouble(_xeditvalor.getText())+0.0)*100.0/_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
 };
if (_et.getTag().equals("Q")) { 
_editfocus = "Q";
 }else if(_et.getTag().equals("D")) { 
_editfocus = "D";
 }else {
_editfocus = "V";
 };
 }else if(_et.getTag().equals("D") && (_xeditdesco.getText()).equals("")) { 
_xeditdesco.setText(BA.ObjectToCharSequence(0));
 };
try {
_vlabeltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(Double.parseDouble(_xeditquant.getText())*Double.parseDouble(_xeditvalor.getText()),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
_vlabeltotal.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Reacts only to non-empty text in the discount field: value = (1 - d / 100) x base, rounded to
 * two decimals, then total = quantity x value. Example: d 5 on base 10.00 gives 9.50, and quantity
 * 4 gives 38.00. Text that fails the final parse throws out of the handler.
 */
public String  _xedit1_textchanged(String _old,String _new) throws Exception{
if (((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) Common.Sender(ba))).getTag().equals("D") && (_new).equals("") == false) { 
// Validates the typed discount before applying it
if (_new.contains(".")) { 
try {
Double.parseDouble(_new.replace(",","."));
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
Common.LogImpl("762586892",Common.LastException(ba).getMessage(),(int) (0));
 };
 }else if((_new).equals("") == false) { 
Double.parseDouble(_new);
 };
double _desconto = Double.parseDouble(_new)+0.0;
_xeditvalor.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2((1.0-_desconto/100.0)*_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
_vlabeltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(Double.parseDouble(_xeditquant.getText())*Double.parseDouble(_xeditvalor.getText()),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
 };
return "";
}
/**
 * Forwards clicks on the panel background to the caller's vPanelTeclado_Click.
 */
public String  _xpanelteclado_click() throws Exception{
Common.CallSubNew(ba,_xmodulo,"vPanelTeclado_Click");
return "";
}
/**
 * Stores the sender for Common.Sender; no sub is handled here, since SubNotFound is always
 * returned.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
// Results of the HTTP job are received by the waiting resumable sub
public void _jobdone(httpjob _job) throws Exception {}
/**
 * State machine behind _xbutton_click: state picks the next step, continue runs it, return ends or
 * pauses the sub. catchState names the state that handles an exception in a try section, 0 meaning
 * rethrow. Locals live in fields so they survive Sleep.
 */
public static class ResumableSub_xButton_Click extends BA.ResumableSub {
public ResumableSub_xButton_Click(pridetia.comercial.xtecladoquant parent) {
this.parent = parent;
}
pridetia.comercial.xtecladoquant parent;
ButtonWrapper _sbutton = null;
String[] _vdecimal = null;
double _vresto = 0;
double _vvalor = 0;
String[] _vdecimalv = null;
double _vvlr = 0;
String[] _vstr = null;
String _vstr2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
return;

// _vdecimal is sized from _xdecimal before this press overwrites it; the sender is the pressed
// key, and the system keyboard is hidden.
case 0:
state = 1;
_sbutton = new ButtonWrapper();
_vdecimal = new String[parent._xdecimal];
Arrays.fill(_vdecimal,"");
_sbutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
parent._ime.HideKeyboard(ba);
continue;

// States 1-25 refresh the indicator and total for every key before the key itself is applied, so
// they reflect the text as it was before this press; any failure lands in state 25.
case 1:
state = 26;
catchState = 25;
state = 3;
continue;

case 3:
state = 4;
catchState = 25;
continue;

case 4:
state = 23;
if ((parent._xeditquant.getText()).equals("") == false) { 
state = 6;
}
continue;

case 6:
state = 7;
_vresto = 0;
continue;

case 7:
state = 12;
catchState = 11;
state = 9;
continue;

case 9:
state = 12;
catchState = 11;
_vresto = utils._val(ba,parent._xeditquant.getText())%parent._vquantmultiplo;
continue;

case 11:
state = 12;
catchState = 25;
_vresto = 0;
continue;

case 12:
state = 17;
catchState = 25;
if (_vresto==0) { 
state = 14;
continue;
}
state = 16;
continue;

case 14:
state = 17;
parent._vlabelmultiplo.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
continue;

case 16:
state = 17;
parent._vlabelmultiplo.setTextColor(Colors.Red);
continue;

case 17:
state = 22;
if ((parent._xeditvalor.getText()).equals("") == false) { 
state = 19;
}
continue;

case 19:
state = 22;
parent._vlabeltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(Double.parseDouble(parent._xeditquant.getText())*Double.parseDouble(parent._xeditvalor.getText()),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 22:
state = 23;
continue;

case 23:
state = 26;
continue;

case 25:
state = 26;
catchState = 0;
parent._vlabelmultiplo.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf111))));
parent._vlabelmultiplo.setTextColor(Colors.Red);
continue;

case 26:
state = 68;
catchState = 0;
// SALVAR runs the checks in states 28-67 first; a failing check shows a message and returns,
// ending the sub with the keypad still open and nothing sent.
if (_sbutton.getTag().equals("SALVAR")) { 
state = 28;
}
continue;

case 28:
state = 29;
_vvalor = utils._val(ba,parent._xeditvalor.getText());
continue;

case 29:
state = 32;
// The minimum applies only when a tier set _vquantminima above 0; e.g. minimum 3 rejects 2.
if (parent._vquantminima>0 && (parent._xeditquant.getText()).equals("") == false && Double.parseDouble(parent._xeditquant.getText())+0.0<parent._vquantminima) { 
state = 31;
}
continue;

case 31:
state = 32;
Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade minima abaixo do permitido = "+BA.NumberToString(parent._vquantminima)),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 32:
state = 35;
if ((parent._xeditquant.getText()).equals("")) { 
state = 34;
}
continue;

case 34:
state = 35;
Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade invalida."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 35:
state = 38;
// Stock check against _vestoque; e.g. 85 available rejects 86.
if (utils._val(ba,parent._xeditquant.getText())>parent._vestoque) { 
state = 37;
}
continue;

case 37:
state = 38;
Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade acima do estoque disponivel ["+BA.NumberToString(parent._vestoque)+"]."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 38:
state = 51;
// Lower bound: base x (1 - toleranciaBaixo / 100), both sides rounded to two decimals; with 0 the
// value may not go below the base. Example: base 10.00 and 10% give 9.00; DT clients at 99% get
// 0.10.
if (parent._vtolerabaixo!=0) { 
state = 40;
continue;
}
state = 46;
continue;

case 40:
state = 41;
continue;

case 41:
state = 44;
if (Common.Round2(_vvalor,(int) (2))<Common.Round2(parent._vprecobase*(1.0-parent._vtolerabaixo/100.0),(int) (2))) { 
state = 43;
}
continue;

case 43:
state = 44;
Common.MsgboxAsync(BA.ObjectToCharSequence("Pre\u00e7o abaixo do permitido"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 44:
state = 51;
continue;

case 46:
state = 47;
continue;

case 47:
state = 50;
if (Common.Round2(_vvalor,(int) (2))<Common.Round2(parent._vprecobase,(int) (2))) { 
state = 49;
}
continue;

case 49:
state = 50;
Common.MsgboxAsync(BA.ObjectToCharSequence("Pre\u00e7o abaixo do permitido"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 50:
state = 51;
continue;

case 51:
state = 64;
// Upper bound: base x (1 + toleranciaCima / 100), unrounded; with 0 the value may not exceed the
// base. Example: base 10.00 and 5% give 10.50, so 10.51 is rejected.
if (parent._vtoleracima!=0) { 
state = 53;
continue;
}
state = 59;
continue;

case 53:
state = 54;
continue;

case 54:
state = 57;
if (_vvalor>parent._vprecobase*(parent._vtoleracima/100.0+1.0)) { 
state = 56;
}
continue;

case 56:
state = 57;
Common.MsgboxAsync(BA.ObjectToCharSequence("Pre\u00e7o acima do permitido"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 57:
state = 64;
continue;

case 59:
state = 60;
continue;

case 60:
state = 63;
if (_vvalor>parent._vprecobase) { 
state = 62;
}
continue;

case 62:
state = 63;
Common.MsgboxAsync(BA.ObjectToCharSequence("Pre\u00e7o acima do permitido"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 63:
state = 64;
continue;

case 64:
state = 67;
// Below the objective only warns: no return follows this message, so the key goes on to be
// applied.
if (Common.Round2(_vvalor,(int) (2))<parent._vprecoobjetivo) { 
state = 66;
}
continue;

case 66:
state = 67;
Common.MsgboxAsync(BA.ObjectToCharSequence("Pre\u00e7o abaixo do objetivo"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
continue;

case 67:
state = 68;
continue;

// Key handling depends on the focused field: V = valor, D = desconto, otherwise quantidade
case 68:
state = 353;
if ((parent._editfocus).equals("V")) { 
state = 70;
continue;
}
if ((parent._editfocus).equals("D")) { 
state = 152;
continue;
}
state = 259;
continue;

// Value field: keys edit it only while _vpermitedesc is 1; with 0 only the closing keys and ENTER
// act.
case 70:
state = 71;
parent._xdecimal = (int) (2);
_vdecimalv = new String[(int) (0)];
Arrays.fill(_vdecimalv,"");
continue;

case 71:
state = 131;
if (parent._vpermitedesc==1) { 
state = 73;
}
continue;

case 73:
state = 74;
continue;

case 74:
state = 117;
// Keys that are neither digits nor the point skip the typing steps and go to the backspace check.
if (!Common.IsNumber(BA.ObjectToString(_sbutton.getTag())) && !_sbutton.getTag().equals(".")) { 
continue;
}
state = 76;
continue;

case 76:
state = 77;
continue;

case 77:
state = 80;
// A second point is ignored.
if (_sbutton.getTag().equals(".") && parent._xeditvalor.getText().contains(".")) { 
state = 79;
}
continue;

case 79:
state = 80;
return;

case 80:
state = 116;
// P-mode keys never carry ".", so a digit is appended directly without decimal checks.
if ((parent._xtipo).equals("P") && !_sbutton.getTag().equals(".")) { 
state = 82;
continue;
}
if ((parent._xtipo).equals("N")) { 
state = 84;
}
continue;

case 82:
state = 116;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 84:
state = 85;
continue;

case 85:
state = 90;
if (_sbutton.getTag().equals(".") && parent._xdecimal==0) { 
state = 87;
}
continue;

case 87:
state = 90;
return;

case 90:
state = 91;
continue;

case 91:
state = 106;
// Caps the fraction at two digits: 9.50 plus 1 splits into 9 and 501, length 3, so the key is
// ignored. A split failure is only logged and the key is still appended.
if (parent._xeditvalor.getText().indexOf(".")!=-1) { 
state = 93;
}
continue;

case 93:
state = 94;
_vdecimalv = Regex.Split("\\.",parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag()));
Common.LogImpl("762652527","vDecimalV "+BA.ObjectToString(_vdecimalv),(int) (0));
continue;

case 94:
state = 105;
catchState = 104;
state = 96;
continue;

case 96:
state = 97;
catchState = 104;
continue;

case 97:
state = 102;
if (_vdecimalv[(int) (1)].length()>parent._xdecimal) { 
state = 99;
}
continue;

case 99:
state = 102;
return;

case 102:
state = 105;
continue;

case 104:
state = 105;
catchState = 0;
Common.LogImpl("762652531",Common.LastException(ba).getMessage(),(int) (0));
continue;

case 105:
state = 106;
catchState = 0;
continue;

case 106:
state = 115;
if (_sbutton.getTag().equals(".")) { 
state = 108;
continue;
}
state = 114;
continue;

case 108:
state = 109;
continue;

case 109:
state = 112;
if (parent._xeditvalor.getText().indexOf(".")==-1) { 
state = 111;
}
continue;

case 111:
state = 112;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 112:
state = 115;
continue;

case 114:
state = 115;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 115:
state = 116;
continue;

case 116:
state = 117;
continue;

case 117:
state = 120;
// Backspace clears the whole value, not one character, and resets the total to 0.00.
if (_sbutton.getTag().equals("BSP")) { 
state = 119;
}
continue;

case 119:
state = 120;
parent._xeditvalor.setText(BA.ObjectToCharSequence(""));
parent._vlabeltotal.setText(BA.ObjectToCharSequence("0.00"));
continue;

case 120:
state = 121;
parent._xeditvalor.setSelectionStart(parent._xeditvalor.getText().length());
_vvlr = 0;
continue;

case 121:
state = 124;
if ((parent._xeditvalor.getText()).equals("") == false) { 
state = 123;
}
continue;

case 123:
state = 124;
_vvlr = Double.parseDouble(parent._xeditvalor.getText())+0.0;
continue;

case 124:
state = 125;
parent._xeditdesco.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(100.0-_vvlr*100.0/parent._vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 125:
state = 130;
catchState = 129;
state = 127;
continue;

case 127:
state = 130;
catchState = 129;
parent._xeditunit.setText(BA.ObjectToCharSequence(Common.NumberFormat2(parent._vprecobase,(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 129:
state = 130;
catchState = 0;
parent._xeditunit.setText(BA.ObjectToCharSequence(""));
continue;

case 130:
state = 131;
catchState = 0;
continue;

case 131:
state = 150;
// Closing keys hide the panel and, if the caller has the _xretorno sub, send it the key tag and
// the result; other keys fall through to the ENTER check.
if (!_sbutton.getTag().equals("SALVAR") && !_sbutton.getTag().equals("PESQUISAR") && !_sbutton.getTag().equals("CANCEL") && !_sbutton.getTag().equals("ABC")) { 
continue;
}
state = 133;
continue;

case 133:
state = 134;
parent._hide();
continue;

case 134:
state = 149;
if (Common.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
state = 136;
}
continue;

case 136:
state = 137;
_vstr = new String[(int) (0)];
Arrays.fill(_vstr,"");
// Slot 0 of the selected tag, the package name, is what the result carries.
_vstr = Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
continue;

case 137:
state = 142;
// Empty quantity and value are sent as 0 so both parse below.
if ((parent._xeditquant.getText()).equals("")) { 
state = 139;
}
continue;

case 139:
state = 142;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
continue;

case 142:
state = 143;
continue;

case 143:
state = 148;
if ((parent._xeditvalor.getText()).equals("")) { 
state = 145;
}
continue;

case 145:
state = 148;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
continue;

case 148:
state = 149;
// Result sent back: quantidade_valor_embalagem
_vstr2 = "";
// Both numbers are read with commas as points and formatted to two decimals; e.g. quantity 4,
// value 9.5 and package CX give 4.00, 9.50 and CX joined by "_".
_vstr2 = Common.NumberFormat2(Double.parseDouble(parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False);
_vstr2 = _vstr2+"_"+Common.NumberFormat2(Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False);
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
Common.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
continue;

case 149:
state = 150;
continue;

case 150:
state = 353;
continue;

// Discount field: same _vpermitedesc gate; typing a discount recomputes the value as (1 - d / 100)
// x base.
case 152:
state = 153;
parent._xdecimal = (int) (2);
continue;

case 153:
state = 234;
if (parent._vpermitedesc==1) { 
state = 155;
}
continue;

case 155:
state = 156;
continue;

case 156:
state = 197;
if (!Common.IsNumber(BA.ObjectToString(_sbutton.getTag())) && !_sbutton.getTag().equals(".")) { 
continue;
}
state = 158;
continue;

case 158:
state = 159;
continue;

case 159:
state = 162;
if (_sbutton.getTag().equals(".") && (parent._xeditdesco.getText().contains(".") || parent._xeditdesco.getText().contains("."))) { 
state = 161;
}
continue;

case 161:
state = 162;
return;

case 162:
state = 196;
if ((parent._xtipo).equals("P") && !_sbutton.getTag().equals(".")) { 
state = 164;
continue;
}
if ((parent._xtipo).equals("N")) { 
state = 166;
}
continue;

case 164:
state = 196;
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 166:
state = 167;
continue;

case 167:
state = 172;
if (_sbutton.getTag().equals(".") && parent._xdecimal==0) { 
state = 169;
}
continue;

case 169:
state = 172;
return;

case 172:
state = 173;
continue;

case 173:
state = 186;
if (parent._xeditdesco.getText().indexOf(".")!=-1) { 
state = 175;
}
continue;

case 175:
state = 176;
// Caps the discount fraction at two digits, like the value field.
_vdecimal = Regex.Split("\\.",parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag()));
continue;

case 176:
state = 185;
catchState = 184;
state = 178;
continue;

case 178:
state = 179;
catchState = 184;
continue;

case 179:
state = 182;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
state = 181;
}
continue;

case 181:
state = 182;
return;

case 182:
state = 185;
continue;

case 184:
state = 185;
catchState = 0;
Common.LogImpl("762652602",Common.LastException(ba).getMessage(),(int) (0));
continue;

case 185:
state = 186;
catchState = 0;
continue;

case 186:
state = 195;
// No key carries the tag ",", so a point reaches the plain append; a second point was already
// rejected in state 159.
if (_sbutton.getTag().equals(",")) { 
state = 188;
continue;
}
state = 194;
continue;

case 188:
state = 189;
continue;

case 189:
state = 192;
if (parent._xeditdesco.getText().indexOf(".")==-1) { 
state = 191;
}
continue;

case 191:
state = 192;
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 192:
state = 195;
continue;

case 194:
state = 195;
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 195:
state = 196;
continue;

case 196:
state = 197;
continue;

case 197:
state = 200;
// Backspace empties the discount when it has text.
if (_sbutton.getTag().equals("BSP") && parent._xeditdesco.getText().length()>0) { 
state = 199;
}
continue;

case 199:
state = 200;
parent._xeditdesco.setText(BA.ObjectToCharSequence(""));
continue;

case 200:
state = 201;
parent._xeditdesco.setSelectionStart(parent._xeditdesco.getText().length());
_vvlr = 0;
continue;

case 201:
state = 222;
// An empty discount counts as 0, returning the value to the base; comma text is read with a point,
// a failure counting as 0.
if ((parent._xeditdesco.getText()).equals("") == false) { 
state = 203;
}
continue;

case 203:
state = 204;
continue;

case 204:
state = 221;
if (parent._xeditdesco.getText().contains(",")) { 
state = 206;
continue;
}
state = 214;
continue;

case 206:
state = 207;
continue;

case 207:
state = 212;
catchState = 211;
state = 209;
continue;

case 209:
state = 212;
catchState = 211;
_vvlr = Double.parseDouble(parent._xeditdesco.getText().replace(",","."))+0.0;
continue;

case 211:
state = 212;
catchState = 0;
_vvlr = 0;
Common.LogImpl("762652627",Common.LastException(ba).getMessage(),(int) (0));
continue;

case 212:
state = 221;
catchState = 0;
continue;

case 214:
state = 215;
continue;

case 215:
state = 220;
if ((parent._xeditdesco.getText()).equals("") == false) { 
state = 217;
}
continue;

case 217:
state = 220;
_vvlr = Double.parseDouble(parent._xeditdesco.getText())+0.0;
continue;

case 220:
state = 221;
continue;

case 221:
state = 222;
continue;

case 222:
state = 223;
// Example: discount 5 on base 10.00 gives value 9.50.
parent._xeditvalor.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2((1.0-_vvlr/100.0)*parent._vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 223:
state = 228;
catchState = 227;
state = 225;
continue;

case 225:
state = 228;
catchState = 227;
// Total follows the new value, or is cleared if a field fails to parse.
parent._vlabeltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2((Double.parseDouble(parent._xeditquant.getText())+0.0)*Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 227:
state = 228;
catchState = 0;
parent._vlabeltotal.setText(BA.ObjectToCharSequence(""));
continue;

case 228:
state = 233;
catchState = 0;
catchState = 232;
state = 230;
continue;

case 230:
state = 233;
catchState = 232;
parent._xeditunit.setText(BA.ObjectToCharSequence(Common.NumberFormat2(parent._vprecobase,(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 232:
state = 233;
catchState = 0;
parent._xeditunit.setText(BA.ObjectToCharSequence(""));
continue;

case 233:
state = 234;
catchState = 0;
continue;

case 234:
state = 257;
if (!_sbutton.getTag().equals("SALVAR") && !_sbutton.getTag().equals("PESQUISAR") && !_sbutton.getTag().equals("CANCEL") && !_sbutton.getTag().equals("ABC")) { 
continue;
}
state = 236;
continue;

case 236:
state = 237;
parent._hide();
continue;

case 237:
state = 256;
if (Common.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
state = 239;
}
continue;

case 239:
state = 240;
_vstr = new String[(int) (0)];
Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
continue;

case 240:
state = 245;
if ((parent._xeditquant.getText()).equals("")) { 
state = 242;
}
continue;

case 242:
state = 245;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
continue;

case 245:
state = 246;
continue;

case 246:
state = 251;
if ((parent._xeditvalor.getText()).equals("")) { 
state = 248;
}
continue;

case 248:
state = 251;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
continue;

case 251:
state = 252;
_vstr2 = "";
_vstr2 = Common.NumberFormat2(Double.parseDouble(parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False);
_vstr2 = _vstr2+"_"+Common.NumberFormat2(Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False);
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
continue;

case 252:
state = 255;
// A quantity text of exactly "0", including an empty one defaulted just above, turns the key into
// CANCEL for the caller.
if ((parent._xeditquant.getText()).equals("0")) { 
state = 254;
}
continue;

case 254:
state = 255;
_sbutton.setTag((Object)("CANCEL"));
continue;

case 255:
state = 256;
Common.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
continue;

case 256:
state = 257;
continue;

case 257:
state = 353;
continue;

// Quantity field: always editable, whatever _vpermitedesc says.
case 259:
state = 260;
parent._xdecimal = (int) (2);
continue;

case 260:
state = 301;
if (!Common.IsNumber(BA.ObjectToString(_sbutton.getTag())) && !_sbutton.getTag().equals(".")) { 
continue;
}
state = 262;
continue;

case 262:
state = 263;
continue;

case 263:
state = 300;
if ((parent._xtipo).equals("P") && !_sbutton.getTag().equals(".")) { 
state = 265;
continue;
}
if ((parent._xtipo).equals("N")) { 
state = 267;
}
continue;

case 265:
state = 300;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 267:
state = 268;
continue;

case 268:
state = 273;
if (_sbutton.getTag().equals(".") && parent._xdecimal==0) { 
state = 270;
}
continue;

case 270:
state = 273;
return;

case 273:
state = 274;
continue;

case 274:
state = 277;
// A second point in the quantity is ignored.
if (_sbutton.getTag().equals(".") && parent._xeditquant.getText().contains(".")) { 
state = 276;
}
continue;

case 276:
state = 277;
return;

case 277:
state = 290;
if (parent._xeditquant.getText().indexOf(".")!=-1) { 
state = 279;
}
continue;

case 279:
state = 280;
_vdecimal = Regex.Split("\\.",parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag()));
continue;

case 280:
state = 289;
catchState = 288;
state = 282;
continue;

case 282:
state = 283;
catchState = 288;
continue;

case 283:
state = 286;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
state = 285;
}
continue;

case 285:
state = 286;
return;

case 286:
state = 289;
continue;

case 288:
state = 289;
catchState = 0;
Common.LogImpl("762652686",Common.LastException(ba).getMessage(),(int) (0));
continue;

case 289:
state = 290;
catchState = 0;
continue;

case 290:
state = 299;
if (_sbutton.getTag().equals(".")) { 
state = 292;
continue;
}
state = 298;
continue;

case 292:
state = 293;
continue;

case 293:
state = 296;
if (parent._xeditquant.getText().indexOf(".")==-1) { 
state = 295;
}
continue;

case 295:
state = 296;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 296:
state = 299;
continue;

case 298:
state = 299;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
continue;

case 299:
state = 300;
continue;

case 300:
state = 301;
continue;

case 301:
state = 304;
// Backspace clears the whole quantity and resets the total to 0.00.
if (_sbutton.getTag().equals("BSP") && parent._xeditquant.getText().length()>0) { 
state = 303;
}
continue;

case 303:
state = 304;
parent._xeditquant.setText(BA.ObjectToCharSequence(""));
parent._vlabeltotal.setText(BA.ObjectToCharSequence("0.00"));
continue;

case 304:
state = 305;
parent._xeditquant.setSelectionStart(parent._xeditquant.getText().length());
continue;

case 305:
// Recomputes the indicator and total with the new quantity; a parse failure resets the indicator
// to red.
state = 321;
catchState = 320;
state = 307;
continue;

case 307:
state = 308;
catchState = 320;
_vresto = 0;
continue;

case 308:
state = 313;
catchState = 312;
state = 310;
continue;

case 310:
state = 313;
catchState = 312;
_vresto = utils._val(ba,parent._xeditquant.getText())%parent._vquantmultiplo;
continue;

case 312:
state = 313;
catchState = 320;
_vresto = 0;
continue;

case 313:
state = 318;
catchState = 320;
if (_vresto==0) { 
state = 315;
continue;
}
state = 317;
continue;

case 315:
state = 318;
parent._vlabelmultiplo.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
continue;

case 317:
state = 318;
parent._vlabelmultiplo.setTextColor(Colors.Red);
continue;

case 318:
state = 321;
parent._vlabeltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Common.Round2(Double.parseDouble(parent._xeditquant.getText())*Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 320:
state = 321;
catchState = 0;
parent._vlabelmultiplo.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf111))));
parent._vlabelmultiplo.setTextColor(Colors.Red);
continue;

case 321:
state = 352;
catchState = 0;
// Closing keys from the quantity field hide the panel and send the result the same way.
if (!_sbutton.getTag().equals("SALVAR") && !_sbutton.getTag().equals("PESQUISAR") && !_sbutton.getTag().equals("CANCEL") && !_sbutton.getTag().equals("ABC")) { 
continue;
}
state = 323;
continue;

case 323:
state = 324;
continue;

case 324:
state = 331;
if (_sbutton.getTag().equals("SALVAR")) { 
state = 326;
}
continue;

case 326:
state = 327;
continue;

case 327:
state = 330;
if ((parent._xeditquant.getText()).equals("")) { 
state = 329;
}
continue;

case 329:
state = 330;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
continue;

case 330:
state = 331;
continue;

case 331:
state = 332;
parent._hide();
continue;

case 332:
state = 351;
if (Common.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
state = 334;
}
continue;

case 334:
state = 335;
_vstr = new String[(int) (0)];
Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
continue;

case 335:
state = 340;
if ((parent._xeditquant.getText()).equals("")) { 
state = 337;
}
continue;

case 337:
state = 340;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
continue;

case 340:
state = 341;
continue;

case 341:
state = 346;
if ((parent._xeditvalor.getText()).equals("")) { 
state = 343;
}
continue;

case 343:
state = 346;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
continue;

case 346:
state = 347;
_vstr2 = "";
_vstr2 = Common.NumberFormat2(Double.parseDouble(parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False);
_vstr2 = _vstr2+"_"+Common.NumberFormat2(Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False);
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
continue;

case 347:
state = 350;
// A quantity of exactly "0" is reported as CANCEL.
if ((parent._xeditquant.getText()).equals("0")) { 
state = 349;
}
continue;

case 349:
state = 350;
_sbutton.setTag((Object)("CANCEL"));
continue;

case 350:
state = 351;
Common.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
continue;

case 351:
state = 352;
continue;

case 352:
state = 353;
continue;

// ENTER moves the focus Q -> D -> V -> Q
case 353:
state = 368;
if (_sbutton.getTag().equals("ENTER")) { 
state = 355;
}
continue;

case 355:
state = 356;
continue;

case 356:
state = 367;
// Each move enables the target field, requests focus, sleeps 100 ms, and only then disables it and
// updates _editfocus in states 369-372; a key pressed during the pause still edits the old field.
if ((parent._editfocus).equals("Q")) { 
state = 358;
continue;
}
if ((parent._editfocus).equals("D")) { 
state = 360;
continue;
}
state = 362;
continue;

case 358:
state = 367;
parent._xeditquant.setTextColor(Colors.DarkGray);
parent._xeditdesco.setTextColor(Colors.Red);
parent._xeditvalor.setTextColor(Colors.DarkGray);
parent._xeditdesco.setEnabled(Common.True);
parent._xeditdesco.RequestFocus();
// Sleep records state 369 and returns; the sub resumes there after 100 ms.
Common.Sleep(ba,this,(int) (100));
state = 369;
return;

case 360:
state = 367;
parent._xeditquant.setTextColor(Colors.DarkGray);
parent._xeditdesco.setTextColor(Colors.DarkGray);
parent._xeditvalor.setTextColor(Colors.Red);
parent._xeditvalor.setEnabled(Common.True);
parent._xeditvalor.RequestFocus();
Common.Sleep(ba,this,(int) (100));
state = 370;
return;

// Back to quantity: an empty value is refilled from _valorinicial, then after one Sleep focus
// moves to quantity and after a second the field is disabled.
case 362:
state = 363;
parent._xeditvalor.setTextColor(Colors.DarkGray);
parent._xeditdesco.setTextColor(Colors.DarkGray);
parent._xeditquant.setTextColor(Colors.Red);
parent._xeditquant.setEnabled(Common.True);
continue;

case 363:
state = 366;
if ((parent._xeditvalor.getText()).equals("")) { 
state = 365;
}
continue;

case 365:
state = 366;
parent._xeditvalor.setText(BA.ObjectToCharSequence(Common.NumberFormat2(utils._val(ba,parent._valorinicial.replace(",",".")),(int) (1),(int) (2),(int) (2),Common.False)));
continue;

case 366:
state = 367;
Common.Sleep(ba,this,(int) (100));
state = 371;
return;

case 367:
state = 368;
continue;

case 368:
state = -1;
continue;

case 369:
state = 367;
parent._xeditdesco.setEnabled(Common.False);
parent._editfocus = "D";
continue;

case 370:
state = 367;
parent._xeditvalor.setEnabled(Common.False);
parent._editfocus = "V";
continue;

case 371:
state = 367;
parent._xeditquant.RequestFocus();
Common.Sleep(ba,this,(int) (100));
state = 372;
return;

case 372:
state = 367;
parent._xeditquant.setEnabled(Common.False);
parent._editfocus = "Q";
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                // Exceptions in a try section jump to catchState with LastException set; with
                // catchState 0 they leave resume.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
/**
 * State machine for the margin check: validates the fields, posts the product and price as JSON,
 * waits for jobdone and shows the points reported for each returned item.
 */
public static class ResumableSub_ValidaMargem_Click extends BA.ResumableSub {
public ResumableSub_ValidaMargem_Click(pridetia.comercial.xtecladoquant parent) {
this.parent = parent;
}
pridetia.comercial.xtecladoquant parent;
BA.IterableList group;
int groupLen;
int index;
String _vendpoint = "";
httpjob _j = null;
String _s = "";
List _vlist = null;
Map _vmap = null;
Map _vmap2 = null;
JSONParser.JSONGenerator _json = null;
String _vresposta = "";
JSONParser _parser = null;
Map _jroot = null;
List _lista = null;
Map _collista = null;
String _produto = "";
double _margem_valor = 0;
double _margem_perc = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
return;

// Leaves the sub before the margin check starts
case 0:
state = 1;
return;

// Value and quantity must be non-empty and non-zero; each failure shows a message and ends the
// sub.
case 1:
state = 4;
if ((parent._xeditvalor.getText().trim()).equals("")) { 
state = 3;
}
continue;

case 3:
state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Digite um valor...."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 4:
state = 7;
if ((parent._xeditquant.getText().trim()).equals("")) { 
state = 6;
}
continue;

case 6:
state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("Digite uma quantidade...."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 7:
state = 10;
if (utils._val(ba,parent._xeditvalor.getText())==0) { 
state = 9;
}
continue;

case 9:
state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Valor deve ser maior que 0."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 10:
state = 13;
if (utils._val(ba,parent._xeditquant.getText())==0) { 
state = 12;
}
continue;

case 12:
state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade deve ser maior que 0."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
return;

case 13:
state = 14;
_vlist = new List();
_vlist.Initialize();
_vmap = new Map();
_vmap2 = new Map();
_vmap.Initialize();
_vmap2.Initialize();
// Request body: nRecno is the client code parsed and cut to int, cCodVen the user code passed
// through utils._padl with "0" and 6, and produtos a one-item list with cCodPro and nPrecoFin
// (comma read as point). A client code that does not parse throws out, as catchState is 0.
_vmap.Put((Object)("nRecno"),(Object)((int)(Double.parseDouble(utils._get_parametro(ba,"CODIGO_CLIENTE")))));
_vmap.Put((Object)("cCodVen"),(Object)(utils._padl(ba,utils._get_parametro(ba,"USUARIO_ACESSO"),"0",(int) (6))));
_vmap2.Put((Object)("cCodPro"),(Object)(parent._xproduto));
_vmap2.Put((Object)("nPrecoFin"),(Object)(Double.parseDouble(parent._xeditvalor.getText().replace(",","."))));
_vlist.Add((Object)(_vmap2.getObject()));
_vmap.Put((Object)("produtos"),(Object)(_vlist.getObject()));
_json = new JSONParser.JSONGenerator();
_json.Initialize(_vmap);
_s = _json.ToString();
_j = new httpjob();
_j._initialize(ba,"",parent);
// 30-second timeout; a progress dialog covers the wait, and WaitFor resumes at state 30 with the
// job in result[0].
_j._getrequest().setTimeout((int) (30000));
_j._username = "<USERNAME>";
_j._password = "<PASSWORD>";
_j._poststring(_vendpoint,_s);
_j._getrequest().SetContentType("application/json");
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Calculando..."),Common.False);
Common.WaitFor("jobdone", ba, this, (Object)(_j));
state = 30;
return;

case 14:
state = 29;
if (_j._success) { 
state = 16;
continue;
}
state = 22;
continue;

case 16:
state = 17;
// The response root must hold a "lista" array of item maps.
_vresposta = _j._getstring();
_parser = new JSONParser();
_parser.Initialize(_vresposta);
_jroot = new Map();
_jroot = _parser.NextObject();
_lista = new List();
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_jroot.Get((Object)("lista"))));
continue;

case 17:
state = 20;
_collista = new Map();
group = _lista;
index = 0;
groupLen = group.getSize();
state = 31;
continue;

case 19:
state = 32;
// One message per returned item: points = margem_valor x typed quantity, two decimals, followed by
// margem_perc; e.g. margem_valor 0.80 and quantity 10 give 8.00 points.
_produto = BA.ObjectToString(_collista.Get((Object)("produto")));
_margem_valor = BA.ObjectToNumber(_collista.Get((Object)("margem_valor")));
_margem_perc = BA.ObjectToNumber(_collista.Get((Object)("margem_perc")));
Common.MsgboxAsync(BA.ObjectToCharSequence("Nesse item voc\u00ea ir\u00e1 pontuar "+Common.SmartStringFormatter("",Common.NumberFormat2(_margem_valor*utils._val(ba,BA.NumberToString(Double.parseDouble(parent._xeditquant.getText())+0.0)),(int) (1),(int) (2),(int) (2),Common.False))+" pontos ("+Common.SmartStringFormatter("",Common.NumberFormat2(_margem_perc,(int) (1),(int) (2),(int) (2),Common.False))+"%)"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
continue;

case 20:
state = 29;
continue;

case 22:
state = 23;
continue;

case 23:
state = 28;
catchState = 27;
state = 25;
continue;

case 25:
state = 28;
catchState = 27;
// On failure the response text is read inside a try only; a throw is logged, and the
// connection-problem message follows either way.
_vresposta = _j._getstring();
continue;

case 27:
state = 28;
catchState = 0;
Common.LogImpl("762980168",Common.LastException(ba).getMessage(),(int) (0));
continue;

case 28:
state = 29;
catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("Problema ao tentar conectar com o servidor, por favor tente novamente."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),ba);
continue;

case 29:
state = -1;
// Reached on every path after the wait: releases the job and hides the progress dialog.
_j._release();
Common.ProgressDialogHide();
continue;

case 30:
state = 14;
_j = (httpjob) result[0];
continue;

case 31:
state = 20;
// Walks the list by index; state 32 advances it and state 20 leaves once index reaches groupLen.
if (index < groupLen) {
state = 19;
_collista = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group.Get(index)));
}
continue;

case 32:
state = 31;
index++;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
