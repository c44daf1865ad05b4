/*
 * Builds and drives an on-screen keypad panel at the bottom of a caller's form: a product name, a
 * quantity field and a price field above fifteen keys. Initialize resets the class globals, lays
 * out each view top-down by adding to a running y offset, then shows the panel with input going to
 * quantity. Key presses arrive at xButton_Click, which edits the field named by _editfocus. The
 * save, search, cancel and letters keys hide the panel and, when the caller module defines
 * vTecladoCombo_Retorno, pass it the key's tag and the formatted quantity. Product lookups read
 * the starter module's SQL connection.
 */
package pridetia.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xtecladocombo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is filled once for the class and then shared by every
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call for this instance, then runs class_globals on
     * every call (directly by reflection in shell mode, otherwise through the event dispatcher),
     * so each Initialize starts from fresh field values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pridetia.comercial.xtecladocombo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pridetia.comercial.xtecladocombo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditquant = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
/**
 * Caller module that receives the vTecladoCombo_Retorno and vPanelTeclado_Click calls.
 */
public Object _xmodulo = null;
/**
 * Caller's edit field; its text seeds the quantity field when the keypad opens.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
public boolean _xvisivel = false;
/**
 * Keypad mode, "P" or "N"; it picks the text, tags and icons of keys 11 and 14 and how comma input
 * is treated.
 */
public String _xtipo = "";
/**
 * Maximum digits allowed after the comma in "N" mode; 0 makes the comma key do nothing.
 */
public int _xdecimal = 0;
public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
public String _xproduto = "";
/**
 * "Q" or "V", matching the tags of the quantity and price fields; it selects which field receives
 * key presses.
 */
public String _editfocus = "";
public String _valorinicial = "";
public anywheresoftware.b4a.objects.IME _ime = null;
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
 * Starts input on the quantity field, because _editfocus begins as "Q".
 */
public String  _class_globals() throws Exception{
_xeditvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xvisivel = false;
_xtipo = "";
_xdecimal = 0;
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_xproduto = "";
_editfocus = "Q";
_valorinicial = "";
_ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Walks every descendant of the parent, not just its direct children, and compares tags as
 * strings. When nothing matches, it logs the tag and returns a wrapper around null rather than
 * throwing.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _findviewbytag(anywheresoftware.b4a.objects.PanelWrapper _parent,String _tag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// returns the first descendant view whose tag matches
{
final anywheresoftware.b4a.BA.IterableList group = _parent.GetAllViewsRecursive();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group.Get(index)));
if ((_tag).equals(BA.ObjectToString(_v.getTag()))) { 
return _v;};
}
};
__c.LogImpl("761603844","View not found: "+_tag,0);
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(__c.Null));
}
/**
 * Hides the panel and also detaches it from its parent, so showing it again needs a new
 * Initialize.
 */
public String  _hide() throws Exception{
_xpanelteclado.setVisible(__c.False);
_xpanelteclado.RemoveView();
return "";
}
/**
 * Returns column 0 of the first matching row, or "" when the product id has no row.
 */
public String _pega_descricao(String _produto) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _retorna = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_retorna = "";
_c.setObject(_starter._vsql.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?",new String[]{String.valueOf(_produto)}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_retorna = _c.GetString2((int) (0));
 };
_c.Close();
return _retorna;
}
/**
 * Params: _tipo is "P" or "N". _decimal is the comma-digit limit for "N" mode. _produto is the id
 * looked up for the title. _valor is the starting price, which must parse as a number once its
 * comma becomes a dot.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _formulario,Object _modulo,anywheresoftware.b4a.objects.ConcreteViewWrapper _edit,String _tipo,String _trigger,int _decimal,String _produto,String _valor,String _condicoes) throws Exception{
innerInitialize(_ba);
_xmodulo = _modulo;
// Keeps the caller's view typed as an edit field so its text can be read for the quantity.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_edit.getObject()));
// (P)esquisa or (N)umerico
_xtipo = _tipo;
_xdecimal = _decimal;
_xproduto = _produto;
_ime.Initialize("");
// a previous keyboard is taken off the form before a new one is built
if (_xpanelteclado.IsInitialized()) { 
_xpanelteclado.RemoveView();
 };
int _midx = 0;
int _midy = 0;
// 10dip top margin where the y offset starts.
int _espacoborda = __c.DipToCurrent((int) (10));
// Event prefix "xPanelTeclado" routes taps on the panel background to xPanelTeclado_Click.
_xpanelteclado.Initialize(ba,"xPanelTeclado");
_xpanelteclado.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (24))));
_midy = (int) (0+_espacoborda);
_xlabel.Initialize(ba,"");
// Text size is scaled by the app-wide font factor held in the starter module.
_xlabel.setTextSize((float) (20*_starter._vfontsize));
// Shows the raw product id until the name lookup at the end of Initialize replaces it.
_xlabel.setText(BA.ObjectToCharSequence(_produto));
_xlabel.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xlabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xlabel.setGravity(__c.Gravity.CENTER_VERTICAL+__c.Gravity.LEFT);
_xlabel.setPadding(new int[]{__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10))});
// Full-width title row, 60dip tall, placed 5dip below the current offset.
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),__c.DipToCurrent((int) (0)),(int) (_midy+__c.DipToCurrent((int) (5))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (60)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xlabel.getObject()))),_starter._dcolor,(int) (5));
_midy = (int) (_midy+__c.DipToCurrent((int) (60)));
// Both fields share the "xEdit" event prefix. Their tags "Q" and "V" let the focus handler tell
// them apart.
_xeditquant.Initialize(ba,"xEdit");
_utils._inicializar(ba,_xeditquant,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditquant.setHint("Quantidade");
_xeditquant.setTypeface(__c.Typeface.DEFAULT_BOLD);
// no soft keyboard, input comes from the keypad buttons
_xeditquant.setInputType(_xeditquant.INPUT_TYPE_NONE);
// Copies the caller's current value so editing continues from it.
_xeditquant.setText(BA.ObjectToCharSequence(_xedit.getText()));
// The tag must match the values used by _editfocus.
_xeditquant.setTag((Object)("Q"));
_xeditquant.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditquant.setGravity(__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_xpanelteclado.AddView((android.view.View)(_xeditquant.getObject()),__c.DipToCurrent((int) (0)),_midy,__c.PerXToCurrent((float) (50),ba),__c.DipToCurrent((int) (60)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditquant.getObject()))),_starter._dcolor,(int) (5));
// Limits characters typed into the quantity field to the listed digits.
_ime.SetCustomFilter((android.widget.EditText)(_xeditquant.getObject()),(int) (12290),"0123456789");
_xeditvalor.Initialize(ba,"xEdit");
_utils._inicializar(ba,_xeditvalor,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditvalor.setHint("Preço");
// Reformats the starting price to exactly two decimals without grouping. Example: "12,5" becomes
// 12.5, which formats to "12.50" and becomes "12,50" at the next line. A value that does not parse
// throws here.
_valor = __c.NumberFormat2(Double.parseDouble(_valor.replace(",",".")),(int) (1),(int) (2),(int) (2),__c.False);
_valor = _valor.replace(".",",");
_xeditvalor.setText(BA.ObjectToCharSequence(_valor));
_xeditvalor.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditvalor.setInputType(_xeditvalor.INPUT_TYPE_NONE);
_xeditvalor.setTag((Object)("V"));
_xeditvalor.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditvalor.setGravity(__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
// Starts 2dip left of the screen midpoint, so the price box overlaps the quantity box and their
// borders meet.
_xpanelteclado.AddView((android.view.View)(_xeditvalor.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (2))),_midy,__c.PerXToCurrent((float) (50),ba),__c.DipToCurrent((int) (60)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditvalor.getObject()))),_starter._dcolor,(int) (5));
_ime.SetCustomFilter((android.widget.EditText)(_xeditvalor.getObject()),(int) (2),"0123456789");
// Moves below the two fields: 70dip now, 140dip after this step.
_midy = (int) (_midy+__c.DipToCurrent((int) (70)));
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icone = null;
// Every row of keys starts 1dip from the left edge.
_midx = __c.DipToCurrent((int) (1));
// 15 keys, three per row
{
final int step33 = 1;
final int limit33 = (int) (14);
_i = (int) (0) ;
// Runs i from 0 to 14 inclusive, giving fifteen keys laid out as five rows of three.
for (;_i <= limit33 ;_i = _i + step33 ) {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.Initialize(ba,"xButton");
// Default label and tag are i+1, so keys 0 to 8 read 1 to 9 and carry numeric tags that
// xButton_Click treats as digits.
_b.setText(BA.ObjectToCharSequence(_i+1));
_b.setTextColor(__c.Colors.Black);
_b.setTag((Object)(_i+1));
_b.setTextSize((float) (20*_starter._vfontsize));
_b.setGravity(__c.Gravity.CENTER);
_b.setTypeface(__c.Typeface.DEFAULT_BOLD);
_icone = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icone.Initialize(ba,"");
// Indices 3, 6, 9 and 12 begin a new row: x goes back to 1dip and y moves down 70dip.
if (_i==3) { 
_midx = __c.DipToCurrent((int) (1));
_midy = (int) (_midy+__c.DipToCurrent((int) (70)));
 }else if(_i==6) { 
_midx = __c.DipToCurrent((int) (1));
_midy = (int) (_midy+__c.DipToCurrent((int) (70)));
 }else if(_i==9) { 
_midx = __c.DipToCurrent((int) (1));
_midy = (int) (_midy+__c.DipToCurrent((int) (70)));
// The first key of the fourth row is the 0 digit.
_b.setText(BA.ObjectToCharSequence(0));
_b.setTag((Object)(0));
 }else if(_i==10) { 
// Key 11 opens the letter keyboard in "P" mode and types a comma in "N" mode.
if ((_tipo).equals("P")) { 
_b.setText(BA.ObjectToCharSequence(""));
_b.setTag((Object)("ABC"));
 };
if ((_tipo).equals("N")) { 
_b.setText(BA.ObjectToCharSequence(","));
_b.setTag((Object)(","));
 };
 }else if(_i==11) { 
// Backspace key; its label comes from the icon.
_b.setText(BA.ObjectToCharSequence(""));
_b.setTag((Object)("BSP"));
 }else if(_i==12) { 
_midx = __c.DipToCurrent((int) (1));
_midy = (int) (_midy+__c.DipToCurrent((int) (70)));
_b.setText(BA.ObjectToCharSequence(""));
_b.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
// Key 14 searches in "P" mode and saves in "N" mode.
if ((_tipo).equals("P")) { 
_b.setText(BA.ObjectToCharSequence(""));
_b.setTag((Object)("PESQUISAR"));
 };
if ((_tipo).equals("N")) { 
_b.setText(BA.ObjectToCharSequence(""));
_b.setTag((Object)("SALVAR"));
 };
 }else if(_i==14) { 
// ENTER moves input between the quantity and price fields.
_b.setText(BA.ObjectToCharSequence("ENTER"));
_b.setTag((Object)("ENTER"));
 };
// Each key is 33% of the width and 69dip tall inside a 70dip row, leaving a 1dip gap between rows.
_xpanelteclado.AddView((android.view.View)(_b.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
// icons are laid over the keys that have no text
if ((_tipo).equals("P")) { 
if (_i==10) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 }else if(_i==11) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 }else if(_i==12) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 }else if(_i==13) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 };
 };
if ((_tipo).equals("N")) { 
if (_i==11) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 }else if(_i==12) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 }else if(_i==13) { 
_icone.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject());
_xpanelteclado.AddView((android.view.View)(_icone.getObject()),_midx,_midy,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (69)));
 };
 };
// Moves right by one key width for the next key in the row.
_midx = (int) (_midx+__c.PerXToCurrent((float) (33),ba));
 }
};
// Adds the height of the last row. With the steps above, the total is 10+60+70+5×70 = 490dip.
_midy = (int) (_midy+__c.DipToCurrent((int) (70)));
// Puts the panel's top edge that total height above the bottom of the screen. Its height is set to
// the full screen, so the keypad sits flush at the bottom.
_formulario.AddView((android.view.View)(_xpanelteclado.getObject()),__c.DipToCurrent((int) (0)),(int) (__c.PerYToCurrent((float) (100),ba)-_midy),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_xpanelteclado.setVisible(__c.False);
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xpanelteclado.getObject()))),_starter._dcolor,(int) (5));
_xeditquant.RequestFocus();
// Captured while the panel is still hidden, so this records false.
_xvisivel = _xpanelteclado.getVisible();
// Raised above the rest of the form before it is shown, so the keys are not covered.
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
// Replaces the id with the product name. When no row is found, the title becomes empty.
_xlabel.setText(BA.ObjectToCharSequence(_pega_descricao(_produto)));
return "";
}
/**
 * Returns the packaging multiple of the first matching row. When the product has no packaging row,
 * it falls back to 1.
 */
public int  _pega_multiplo(String _produto) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _retorna = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_retorna = 0;
_c.setObject(_starter._vsql.ExecQuery2("Select pe.multiplo from produto_embalagem pe WHERE pe.produto=?",new String[]{String.valueOf(_produto)}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_retorna = _c.GetInt2((int) (0));
 }else {
_retorna = (int) (1);
 };
_c.Close();
return _retorna;
}
/**
 * Every key uses the "xButton" event prefix, so all presses come here. The sender button's tag
 * decides the action.
 */
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String[] _s = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Temporary holder for the integer and fraction parts of the edited text; the split below replaces
// it.
_s = new String[_xdecimal];
java.util.Arrays.fill(_s,"");
_b.setObject((android.widget.Button)(__c.Sender(ba)));
// "V" sends input to the price field; otherwise it goes to the quantity field.
if (_editfocus.equals("V")) { 
// Only digit tags and the comma key add characters; the command tags fall through to the checks
// below.
if (__c.IsNumber(BA.ObjectToString(_b.getTag())) || _b.getTag().equals((Object)(","))) { 
// In "P" mode digits are appended without further checks.
if (_xtipo.equals("P") && __c.Not(_b.getTag().equals((Object)(",")))) { 
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_b.getTag())));
 }else if(_xtipo.equals("N")) { 
// In "N" mode a comma is ignored when no decimals are allowed or a comma is already present.
if (_b.getTag().equals((Object)(",")) && _xdecimal==0) { 
if (true) return "";};
if (_b.getTag().equals((Object)(",")) && _xeditvalor.getText().contains(",")) { 
if (true) return "";};
// Checks the fraction length the text would have after the new key. Example with _xdecimal 2:
// "3,45" plus "6" splits into "3" and "456"; 3 digits exceeds 2, so the key is ignored.
if (_xeditvalor.getText().indexOf(",")!=-1) { 
_s = __c.Regex.Split(",",_xeditvalor.getText()+BA.ObjectToString(_b.getTag()));
// no more decimal places than allowed
if (_s[(int) (1)].length()>_xdecimal) { 
if (true) return "";};
 };
if (_b.getTag().equals((Object)(","))) { 
if (_xeditvalor.getText().indexOf(",")==-1) { 
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_b.getTag())));
 };
 }else {
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_b.getTag())));
 };
 };
 };
// Backspace drops the last character and does nothing on an empty field.
if (_b.getTag().equals((Object)("BSP")) && _xeditvalor.getText().length()>0) { 
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText().substring((int) (0),(int) (_xeditvalor.getText().length()-1))));
 };
// Keeps the cursor at the end so appended characters appear where the user expects.
_xeditvalor.setSelectionStart(_xeditvalor.getText().length());
// Any of these four tags closes the keypad and reports which key was pressed.
if (_b.getTag().equals((Object)("SALVAR")) || _b.getTag().equals((Object)("PESQUISAR")) || _b.getTag().equals((Object)("CANCEL")) || _b.getTag().equals((Object)("ABC"))) { 
_hide();
if (__c.SubExists(ba,_xmodulo,"vTecladoCombo_Retorno")) { 
_xpanelteclado.RemoveView();
if ((_xeditquant.getText()).equals("")) { 
_xeditquant.setText(BA.ObjectToCharSequence("0"));};
// The value handed back is built from the quantity field in both branches, with two decimals and a
// comma separator. Empty becomes "0" first, so the result is "0,00"; "3" gives "3,00".
String _valorfinal = __c.NumberFormat2(Double.parseDouble(_xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),__c.False);
_valorfinal = _valorfinal.replace(".",",");
// Passes the closing key's tag first, so the caller can tell save, search, cancel and letters
// apart, then the formatted quantity.
__c.CallSubNew3(ba,_xmodulo,"vTecladoCombo_Retorno",_b.getTag(),(Object)(_valorfinal));
 };
 };
 }else {
// Same rules as the price branch, applied to the quantity field.
if (__c.IsNumber(BA.ObjectToString(_b.getTag())) || _b.getTag().equals((Object)(","))) { 
if (_xtipo.equals("P") && __c.Not(_b.getTag().equals((Object)(",")))) { 
_xeditquant.setText(BA.ObjectToCharSequence(_xeditquant.getText()+BA.ObjectToString(_b.getTag())));
 }else if(_xtipo.equals("N")) { 
if (_b.getTag().equals((Object)(",")) && _xdecimal==0) { 
if (true) return "";};
if (_b.getTag().equals((Object)(",")) && _xeditvalor.getText().contains(",")) { 
if (true) return "";};
if (_xeditquant.getText().indexOf(",")!=-1) { 
_s = __c.Regex.Split(",",_xeditquant.getText()+BA.ObjectToString(_b.getTag()));
// no more decimal places than allowed
if (_s[(int) (1)].length()>_xdecimal) { 
if (true) return "";};
 };
if (_b.getTag().equals((Object)(","))) { 
if (_xeditquant.getText().indexOf(",")==-1) { 
_xeditquant.setText(BA.ObjectToCharSequence(_xeditquant.getText()+BA.ObjectToString(_b.getTag())));
 };
 }else {
_xeditquant.setText(BA.ObjectToCharSequence(_xeditquant.getText()+BA.ObjectToString(_b.getTag())));
 };
 };
 };
if (_b.getTag().equals((Object)("BSP")) && _xeditquant.getText().length()>0) { 
_xeditquant.setText(BA.ObjectToCharSequence(_xeditquant.getText().substring((int) (0),(int) (_xeditquant.getText().length()-1))));
 };
_xeditquant.setSelectionStart(_xeditquant.getText().length());
if (_b.getTag().equals((Object)("SALVAR")) || _b.getTag().equals((Object)("PESQUISAR")) || _b.getTag().equals((Object)("CANCEL")) || _b.getTag().equals((Object)("ABC"))) { 
_hide();
if (__c.SubExists(ba,_xmodulo,"vTecladoCombo_Retorno")) { 
if ((_xeditquant.getText()).equals("")) { 
_xeditquant.setText(BA.ObjectToCharSequence("0"));};
String _valorfinal = __c.NumberFormat2(Double.parseDouble(_xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),__c.False);
_valorfinal = _valorfinal.replace(".",",");
__c.CallSubNew3(ba,_xmodulo,"vTecladoCombo_Retorno",_b.getTag(),(Object)(_valorfinal));
 };
 };
 };
// Handled after the field edits; it moves focus to whichever field was not active.
if (_b.getTag().equals((Object)("ENTER"))) { 
if (_editfocus.equals("V")) { 
_xeditquant.RequestFocus();
 }else {
_xeditvalor.RequestFocus();
 };
 };
return "";
}
/**
 * Records the field that gained focus from its tag. The steps after that set _editfocus back to
 * "Q" and return focus to the quantity field.
 */
public String  _xedit_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _c = null;
_c = new anywheresoftware.b4a.objects.EditTextWrapper();
_c.setObject((android.widget.EditText)(__c.Sender(ba)));
if (_hasfocus) { 
if ((_c.getTag()).equals((Object)("Q"))) { 
_editfocus = "Q";}
else {
_editfocus = "V";};
 };
// focus is always kept on the quantity field
_editfocus = "Q";
_xeditquant.RequestFocus();
return "";
}
/**
 * Forwards taps on the panel background to the caller module's vPanelTeclado_Click.
 */
public String  _xpanelteclado_click() throws Exception{
__c.CallSubNew(ba,_xmodulo,"vPanelTeclado_Click");
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
