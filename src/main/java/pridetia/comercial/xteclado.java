/*
 * Builds and runs an on-screen keypad as a B4A class. The initialize method lays out a caption, a
 * text field and a grid of 15 keys on a new panel, adds that panel to the caller's panel and shows
 * it. Key clicks arrive in the button click handler, which edits the field's text under the rules
 * for the chosen type. On a finishing key it hides the panel and calls a named sub in the caller's
 * module with the key's tag and the formatted value. The module, sub name, type and decimal count
 * are kept in fields between initialize and the clicks, so initialize must run before any key is
 * pressed.
 */
package pridetia.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance drives one keypad panel; B4A event dispatch reaches its handlers through the
 * SubDelegator hook at the end of the class.
 */
public class xteclado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is read from the class by the first instance and reused by every
     * later one.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA context only on the first call, but reruns the class globals on every call,
	 * so each initialize starts from fresh field values.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pridetia.comercial.xteclado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
           
        }
        // In shell mode the globals are run by reflection; otherwise they are run as a raised
        // event on this instance.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", pridetia.comercial.xteclado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditquant = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
/**
 * Module whose sub is called when the keypad closes or the panel itself is clicked.
 */
public Object _xmodulo = null;
/**
 * Name of the sub in that module that receives the result.
 */
public String _xretorno = "";
public boolean _xvisivel = false;
/**
 * "P" or "N"; it picks both the labels of keys 11 and 14 and the editing rules in the click
 * handler.
 */
public String _xtipo = "";
/**
 * Maximum number of digits after the comma while typing, and the exact number of decimals in the
 * returned value.
 */
public int _xdecimal = 0;
public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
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
 * Gives every view field a new, uninitialized wrapper and clears the saved settings; the
 * innerInitialize step runs it before any layout is built.
 */
public String  _class_globals() throws Exception{
_xeditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_xretorno = "";
_xvisivel = false;
_xtipo = "";
_xdecimal = 0;
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Hides the keypad and detaches its panel from the parent; the finishing keys call it before the
 * result is sent back.
 */
public String  _hide() throws Exception{
_xpanelteclado.setVisible(anywheresoftware.b4a.keywords.Common.False);
_xpanelteclado.RemoveView();
return "";
}
/**
 * Saves the callback target and input rules, builds the keypad on a new panel inside
 * _panelprincipal and leaves it shown and on top; _vcaption is the header text and _valor the
 * start value.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panelprincipal,Object _modulo,String _retorno,String _tipo,String _title,int _decimal,String _vcaption,String _valor) throws Exception{
innerInitialize(_ba);
int _viewtop = 0;
anywheresoftware.b4a.objects.ButtonWrapper _xbutton = null;
int _viewleft = 0;
int _c = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String _str_ok = "";
_xmodulo = _modulo;
_xretorno = _retorno;
_xtipo = _tipo;
_xdecimal = _decimal;
// a zero start value leaves the field empty
if (_utils._val(ba,_valor) == 0) { 
_str_ok = "";}
else {
_str_ok = _valor;};
if (_xpanelteclado.IsInitialized()) { 
_xpanelteclado.RemoveView();};
// The event name "xPanelTeclado" routes clicks on the bare panel to the panel click handler below.
_xpanelteclado.Initialize(ba,"xPanelTeclado");
_xpanelteclado.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// _viewtop is the running y position in the panel: the caption goes at 15dip, the field at 70dip
// and the first key row at 140dip.
_viewtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_xlabel.Initialize(ba,"");
_xlabel.setTextSize((float) (20));
_xlabel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcaption));
_xlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_xlabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),(int) (0),(int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_utils._drawborder2(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xlabel.getObject())),_starter._dcolor,(int) (5));
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Event name "xEdit"; no handler with that prefix appears in this class.
_xeditquant.Initialize(ba,"xEdit");
_utils._inicializar(ba,_xeditquant,"",(int) (24),"D","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_xeditquant.setHint("Quantidade");
_xeditquant.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_str_ok));
_xeditquant.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// input comes only from the on-screen keys
_xeditquant.setInputType((int) (0));
_xeditquant.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditquant.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_xpanelteclado.AddView((android.view.View)(_xeditquant.getObject()),(int) (0),_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_utils._drawborder2(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditquant.getObject())),_starter._dcolor,(int) (5));
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// Each row starts 1dip from the left edge, and each key adds 33%x, giving columns at 1dip,
// 1dip+33%x and 1dip+66%x.
_viewleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// 15 keys, three per row
{
// Runs _c from 0 to 14 inclusive; the default label and tag are _c+1, so _c 0 to 8 give the digits
// 1 to 9.
final int step63 = 1;
final int limit63 = (int) (14);
_c = (int) (0) ;
for (;_c <= limit63 ;_c = _c + step63 ) {
_xbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every key shares the event name "xButton", so all clicks go to the button click handler, which
// tells keys apart by their tag.
_xbutton.Initialize(ba,"xButton");
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_c+1));
_xbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xbutton.setTag((Object)(_c+1));
// The font size scales with the shared setting in the starter module; a value of 1 gives size 20.
_xbutton.setTextSize((float) (_starter._vfontsize*20.0));
_xbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_xbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
// _c 3, 6, 9 and 12 each start a new row 70dip lower, placing the rows at 140, 210, 280, 350 and
// 420dip.
if (_c==3) { 
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_viewleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
 }else if(_c==6) { 
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_viewleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
 }else if(_c==9) { 
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_viewleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// The tenth key shows and sends 0 instead of 10.
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 }else if(_c==10) { 
// For type "P" the eleventh key becomes an "ABC" action; for "N" it is the comma key, and for any
// other type it keeps the number 11.
if (_tipo.equals("P")) { 
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("ABC"));
 };
if (_tipo.equals("N")) { 
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(","));
_xbutton.setTag((Object)(","));
 };
 }else if(_c==11) { 
// The twelfth key is backspace, tag "BSP", for every type.
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("BSP"));
 }else if(_c==12) { 
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_viewleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// The thirteenth key, tag "CANCEL", starts the last row and closes the keypad.
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("CANCEL"));
 }else if(_c==13) { 
// The fourteenth key closes with "PESQUISAR" for type "P" or "SALVAR" for type "N"; any other type
// leaves it as the number 14.
if (_tipo.equals("P")) { 
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("PESQUISAR"));
 };
if (_tipo.equals("N")) { 
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("SALVAR"));
 };
 }else if(_c==14) { 
// The fifteenth key sends "ENTER", a tag the click handler treats only by moving the cursor.
_xbutton.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("ENTER"));
_xbutton.setTag((Object)("ENTER"));
 };
// Keys are 69dip tall on a 70dip step, which leaves a 1dip gap between rows.
_xpanelteclado.AddView((android.view.View)(_xbutton.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
// icons laid over the keys without text
if (_tipo.equals("P")) { 
if (_c==10) { 
// Each image view gets the same bounds as its key and is added after it, so it is drawn over the
// key.
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_alpha.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 }else if(_c==11) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 }else if(_c==12) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 }else if(_c==13) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_search.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 };
 }else if(_tipo.equals("N")) { 
if (_c==11) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 }else if(_c==12) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 }else if(_c==13) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_save.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_iv.getObject()),_viewleft,_viewtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (69)));
 };
 };
// Moves to the next column; rows whose start is not handled above go on from the last position.
_viewleft = (int) (_viewleft+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba));
 }
};
// After the loop _viewtop is 490dip: the last row at 420dip plus one more 70dip step.
_viewtop = (int) (_viewtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// Top is 100%y minus 490dip, so the keys end 1dip above the bottom of the parent. The height of
// 100%y lets the panel extend past that bottom.
_panelprincipal.AddView((android.view.View)(_xpanelteclado.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_viewtop),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)));
// The panel stays hidden while its border is drawn and focus is set, then it is brought to the
// front and shown.
_xpanelteclado.setVisible(anywheresoftware.b4a.keywords.Common.False);
_utils._drawborder2(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xpanelteclado.getObject())),_starter._dcolor,(int) (5));
_xeditquant.RequestFocus();
_xvisivel = _xpanelteclado.getVisible();
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles every key. Digits and comma change the text, "BSP" deletes, and the four closing tags
 * send the result back; "ENTER" and any other tag only move the cursor to the end.
 */
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String[] _str_c = null;
String _formatado = "";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sized by _xdecimal, so a negative decimal count would throw NegativeArraySizeException here.
_str_c = new String[_xdecimal];
java.util.Arrays.fill(_str_c,"");
// Sender(ba) gives the Button that raised the click, which is why callSub stores the sender before
// dispatch.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Only numeric tags and the comma edit the text, so action tags such as "BSP" skip this block.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_btn.getTag())) || _btn.getTag().equals((Object)(","))) { 
// "P": search code, digits only
if (_xtipo.equals("P")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_btn.getTag().equals((Object)(",")))) { 
_xeditquant.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_xeditquant.getText()+BA.ObjectToString(_btn.getTag())));};
 // "N": number with at most xDecimal decimal places
 }else if(_xtipo.equals("N")) { 
// With no decimals allowed the comma key does nothing.
if (_btn.getTag().equals((Object)(",")) && _xdecimal==0) { 
if (true) return "";};
if (_xeditquant.getText().indexOf(",")!=-1 && anywheresoftware.b4a.keywords.Common.Not(_btn.getTag().equals((Object)(",")))) { 
// Once a comma is present, a digit is refused if it would make the part after the comma longer
// than _xdecimal. With _xdecimal 2, "3,45" plus 6 splits to "456", whose length of 3 is over 2, so
// the key is ignored.
if (anywheresoftware.b4a.keywords.Common.Regex.Split(",",_xeditquant.getText()+BA.ObjectToString(_btn.getTag()))[(int) (1)].length()>_xdecimal) { 
if (true) return "";};
 };
if (_btn.getTag().equals((Object)(","))) { 
// Adds a comma only if the text has none, so repeated presses keep a single comma.
if (_xeditquant.getText().indexOf(",")==-1) { 
_xeditquant.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_xeditquant.getText()+BA.ObjectToString(_btn.getTag())));};
 }else {
_xeditquant.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_xeditquant.getText()+BA.ObjectToString(_btn.getTag())));
 };
 };
 };
if (_btn.getTag().equals((Object)("BSP"))) { 
// Backspace on an empty field does nothing, so substring never gets a negative end.
if (_xeditquant.getText().length()>0) { 
_xeditquant.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_xeditquant.getText().substring((int) (0),_xeditquant.getText().length()-1)));};
 };
_xeditquant.setSelectionStart(_xeditquant.getText().length());
// "SALVAR", "PESQUISAR", "CANCEL" and "ABC" all close the keypad, and the callback gets the tag so
// the caller can tell them apart.
if (_btn.getTag().equals((Object)("SALVAR")) || _btn.getTag().equals((Object)("PESQUISAR")) || _btn.getTag().equals((Object)("CANCEL")) || _btn.getTag().equals((Object)("ABC"))) { 
_hide();
// If the module has no sub with the saved name, the keypad just closes and nothing is sent.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_xmodulo,_xretorno)) { 
if ((_xeditquant.getText()).equals("")) { 
_xeditquant.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0"));};
// Parses the text with a dot for the comma, then formats it with at least one integer digit,
// exactly _xdecimal decimals and no grouping, and turns every dot back into a comma. With
// _xdecimal 2, "3,5" becomes "3,50", and an empty field is first set to "0" so it becomes "0,00".
_formatado = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_xeditquant.getText().replace(",",".")),(int) (1),_xdecimal,_xdecimal,anywheresoftware.b4a.keywords.Common.False).replace(".",",");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_xmodulo,_xretorno,_btn.getTag(),_formatado);
 };
 };
return "";
}
public String  _xpanelteclado_click() throws Exception{
// Clicks on the panel outside any key are passed to "vPanelTeclado_Click" in the caller's module.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_xmodulo,"vPanelTeclado_Click");
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender(ba) works in the handlers. It returns SubNotFound so that B4A
// dispatches the event through the sub table loaded in innerInitialize.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
