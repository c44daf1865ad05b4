package pridetia.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xtecladopesquisa extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "pridetia.comercial.xtecladopesquisa");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", pridetia.comercial.xtecladopesquisa.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((String) args[0]);
}
return BA.SubDelegator.SubNotFound;
}


public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvalor = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
public Object _xmodulo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
public boolean _xvisivel = false;
public String _xtipo = "";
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
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 10;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 11;BA.debugLine="Private xEditValor As EditText";
_xeditvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private xPanelTeclado As Panel";
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private xModulo As Object";
_xmodulo = new Object();
 //BA.debugLineNum = 14;BA.debugLine="Private xEdit As EditText";
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private xVisivel As Boolean";
_xvisivel = false;
 //BA.debugLineNum = 16;BA.debugLine="Private xTipo As String";
_xtipo = "";
 //BA.debugLineNum = 17;BA.debugLine="Private xDecimal As Int";
_xdecimal = 0;
 //BA.debugLineNum = 18;BA.debugLine="Private xLabel As Label";
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
public String  _hide() throws Exception{
 //BA.debugLineNum = 189;BA.debugLine="Public Sub Hide";
 //BA.debugLineNum = 190;BA.debugLine="xPanelTeclado.SendToBack";
_xpanelteclado.SendToBack();
 //BA.debugLineNum = 191;BA.debugLine="xPanelTeclado.Visible = False";
_xpanelteclado.setVisible(__c.False);
 //BA.debugLineNum = 192;BA.debugLine="xVisivel = xPanelTeclado.Visible";
_xvisivel = _xpanelteclado.getVisible();
 //BA.debugLineNum = 193;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _pmodulo,anywheresoftware.b4a.objects.ConcreteViewWrapper _edittext,String _tipo,String _hint,int _decimal) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
int _left = 0;
int _top = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectangle = null;
 //BA.debugLineNum = 22;BA.debugLine="Public Sub Initialize(Activity As Activity, pModul";
 //BA.debugLineNum = 24;BA.debugLine="xModulo = pModulo";
_xmodulo = _pmodulo;
 //BA.debugLineNum = 25;BA.debugLine="xEdit = EditText";
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_edittext.getObject()));
 //BA.debugLineNum = 26;BA.debugLine="xTipo = Tipo 'n, N, * (numerico, ;, p, P texto com";
_xtipo = _tipo;
 //BA.debugLineNum = 27;BA.debugLine="xDecimal = Decimal";
_xdecimal = _decimal;
 //BA.debugLineNum = 29;BA.debugLine="xPanelTeclado.Initialize(\"\")";
_xpanelteclado.Initialize(ba,"");
 //BA.debugLineNum = 30;BA.debugLine="xPanelTeclado.Color=Colors.White";
_xpanelteclado.setColor(__c.Colors.White);
 //BA.debugLineNum = 32;BA.debugLine="xEditValor.Initialize(\"xEditValor\")";
_xeditvalor.Initialize(ba,"xEditValor");
 //BA.debugLineNum = 33;BA.debugLine="utils.inicializar(xEditValor, \"\", 24, \"D\", \"C\",";
_utils._inicializar(ba,_xeditvalor,"",24,"D","C",(int) (__c.Colors.White),__c.Colors.Black,__c.True);
 //BA.debugLineNum = 34;BA.debugLine="xEditValor.Hint = Hint";
_xeditvalor.setHint(_hint);
 //BA.debugLineNum = 35;BA.debugLine="xEditValor.Typeface = Typeface.DEFAULT_BOLD";
_xeditvalor.setTypeface(__c.Typeface.DEFAULT_BOLD);
 //BA.debugLineNum = 36;BA.debugLine="xEditValor.InputType = xEditValor.INPUT_TYPE_NONE";
_xeditvalor.setInputType(_xeditvalor.INPUT_TYPE_NONE);
 //BA.debugLineNum = 37;BA.debugLine="xEditValor.Text = xEdit.Text";
_xeditvalor.setText(BA.ObjectToCharSequence(_xedit.getText()));
 //BA.debugLineNum = 38;BA.debugLine="xEditValor.Gravity = Gravity.RIGHT + Gravity.CENT";
_xeditvalor.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
 //BA.debugLineNum = 39;BA.debugLine="xPanelTeclado.AddView(xEditValor, 1dip, 2dip, 99%";
_xpanelteclado.AddView((android.view.View)(_xeditvalor.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (2)),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent((int) (60)));
 //BA.debugLineNum = 40;BA.debugLine="xLabel.Initialize(\"\")";
_xlabel.Initialize(ba,"");
 //BA.debugLineNum = 41;BA.debugLine="xPanelTeclado.AddView(xLabel, 3dip, 3dip, 25%x,60";
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),__c.DipToCurrent((int) (3)),__c.DipToCurrent((int) (3)),__c.PerXToCurrent((float) (25),ba),__c.DipToCurrent((int) (60)));
 //BA.debugLineNum = 43;BA.debugLine="Dim Left As Int=1dip";
_left = __c.DipToCurrent((int) (1));
 //BA.debugLineNum = 44;BA.debugLine="Dim Top As Int=70dip";
_top = __c.DipToCurrent((int) (70));
 //BA.debugLineNum = 45;BA.debugLine="For i=0 To 13";
{
final int step116 = 1;
final int limit116 = (int) (13);
_i = (int) (0) ;
for (;(step116 > 0 && _i <= limit116) || (step116 < 0 && _i >= limit116) ;_i = ((int)(0 + _i + step116))  ) {
 //BA.debugLineNum = 46;BA.debugLine="Dim Button As Button";
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 47;BA.debugLine="Button.Initialize(\"xButton\")";
_button.Initialize(ba,"xButton");
 //BA.debugLineNum = 48;BA.debugLine="Button.Text=i+1";
_button.setText(BA.ObjectToCharSequence(_i+1));
 //BA.debugLineNum = 49;BA.debugLine="Button.Tag=i+1";
_button.setTag((Object)(_i+1));
 //BA.debugLineNum = 50;BA.debugLine="Button.TextSize=20";
_button.setTextSize((float) (20));
 //BA.debugLineNum = 51;BA.debugLine="Button.Gravity = Gravity.CENTER";
_button.setGravity(__c.Gravity.CENTER);
 //BA.debugLineNum = 52;BA.debugLine="Button.Typeface = Typeface.DEFAULT_BOLD";
_button.setTypeface(__c.Typeface.DEFAULT_BOLD);
 //BA.debugLineNum = 54;BA.debugLine="Dim imgView As ImageView";
_imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 55;BA.debugLine="imgView.Initialize(\"\")";
_imgview.Initialize(ba,"");
 //BA.debugLineNum = 57;BA.debugLine="If i=3 Then";
if (_i==3) { 
 //BA.debugLineNum = 58;BA.debugLine="Left=1dip";
_left = __c.DipToCurrent((int) (1));
 //BA.debugLineNum = 59;BA.debugLine="Top=Top+70dip";
_top = (int) (_top+__c.DipToCurrent((int) (70)));
 }else if(_i==6) { 
 //BA.debugLineNum = 61;BA.debugLine="Left = 1dip";
_left = __c.DipToCurrent((int) (1));
 //BA.debugLineNum = 62;BA.debugLine="Top=Top+70dip";
_top = (int) (_top+__c.DipToCurrent((int) (70)));
 }else if(_i==9) { 
 //BA.debugLineNum = 64;BA.debugLine="Left = 1dip";
_left = __c.DipToCurrent((int) (1));
 //BA.debugLineNum = 65;BA.debugLine="Top=Top+70dip";
_top = (int) (_top+__c.DipToCurrent((int) (70)));
 //BA.debugLineNum = 66;BA.debugLine="Button.Text = 0";
_button.setText(BA.ObjectToCharSequence(0));
 //BA.debugLineNum = 67;BA.debugLine="Button.Tag = 0";
_button.setTag((Object)(0));
 }else if(_i==10) { 
 //BA.debugLineNum = 69;BA.debugLine="If Tipo.Equals(\"P\") Then";
if (_tipo.equals("P")) { 
 //BA.debugLineNum = 70;BA.debugLine="Button.Text = \"\"";
_button.setText(BA.ObjectToCharSequence(""));
 //BA.debugLineNum = 71;BA.debugLine="Button.Tag = \"ABC\"";
_button.setTag((Object)("ABC"));
 };
 //BA.debugLineNum = 73;BA.debugLine="If Tipo.Equals(\"N\") Then";
if (_tipo.equals("N")) { 
 //BA.debugLineNum = 74;BA.debugLine="Button.Text = \",\"";
_button.setText(BA.ObjectToCharSequence(","));
 //BA.debugLineNum = 75;BA.debugLine="Button.Tag = \",\"";
_button.setTag((Object)(","));
 };
 }else if(_i==11) { 
 //BA.debugLineNum = 78;BA.debugLine="Button.Typeface = Typeface.ICONS";
_button.setTypeface(__c.Typeface.getMATERIALICONS());
 //BA.debugLineNum = 79;BA.debugLine="Button.Text = Chr(0xE14A)";
_button.setText(BA.ObjectToCharSequence(__c.Chr((int) (57674))));
 //BA.debugLineNum = 80;BA.debugLine="Button.TextSize=20";
_button.setTextSize((float) (20));
 //BA.debugLineNum = 81;BA.debugLine="Button.Tag = \"BSP\"";
_button.setTag((Object)("BSP"));
 }else if(_i==12) { 
 //BA.debugLineNum = 83;BA.debugLine="Left = 1dip";
_left = __c.DipToCurrent((int) (1));
 //BA.debugLineNum = 84;BA.debugLine="Top=Top+70dip";
_top = (int) (_top+__c.DipToCurrent((int) (70)));
 //BA.debugLineNum = 85;BA.debugLine="Button.Typeface = Typeface.ICONS";
_button.setTypeface(__c.Typeface.getMATERIALICONS());
 //BA.debugLineNum = 86;BA.debugLine="Button.TextSize=20";
_button.setTextSize((float) (20));
 //BA.debugLineNum = 87;BA.debugLine="Button.Text=Chr(0xE5C9)";
_button.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe5c9))));
 //BA.debugLineNum = 88;BA.debugLine="Button.Tag = \"CANCEL\"";
_button.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
 //BA.debugLineNum = 90;BA.debugLine="If Tipo.Equals(\"P\") Then";
if (_tipo.equals("P")) { 
 //BA.debugLineNum = 91;BA.debugLine="Button.Text = \"\"";
_button.setText(BA.ObjectToCharSequence(""));
 //BA.debugLineNum = 92;BA.debugLine="Button.Tag = \"PESQUISAR\"";
_button.setTag((Object)("PESQUISAR"));
 };
 //BA.debugLineNum = 95;BA.debugLine="If Tipo.Equals(\"N\") Then";
if (_tipo.equals("N")) { 
 //BA.debugLineNum = 96;BA.debugLine="Button.Typeface = Typeface.ICONS";
_button.setTypeface(__c.Typeface.getMATERIALICONS());
 //BA.debugLineNum = 97;BA.debugLine="Button.TextSize=20";
_button.setTextSize((float) (20));
 //BA.debugLineNum = 98;BA.debugLine="Button.Text=Chr(0xE161)";
_button.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe161))));
 //BA.debugLineNum = 99;BA.debugLine="Button.Tag = \"SALVAR\"";
_button.setTag((Object)("SALVAR"));
 };
 };
 //BA.debugLineNum = 104;BA.debugLine="xPanelTeclado.AddView(Button, Left, Top, utils.s";
_xpanelteclado.AddView((android.view.View)(_button.getObject()),_left,_top,(int) (Double.parseDouble(_utils._se(ba,(_i==13),BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent((int) (69)));
 //BA.debugLineNum = 106;BA.debugLine="Left=Left+ 33%x";
_left = (int) (_left+__c.PerXToCurrent((float) (33),ba));
 }
};
 //BA.debugLineNum = 109;BA.debugLine="Top=Top+70dip";
_top = (int) (_top+__c.DipToCurrent((int) (70)));
 //BA.debugLineNum = 110;BA.debugLine="Activity.AddView(xPanelTeclado,0,100%y-Top,100%x";
_activity.AddView((android.view.View)(_xpanelteclado.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-_top),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 112;BA.debugLine="xPanelTeclado.Visible=False";
_xpanelteclado.setVisible(__c.False);
 //BA.debugLineNum = 114;BA.debugLine="Dim cvs As Canvas";
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLineNum = 115;BA.debugLine="cvs.Initialize(xEditValor)";
_cvs.Initialize((android.view.View)(_xeditvalor.getObject()));
 //BA.debugLineNum = 116;BA.debugLine="Dim rectangle As Rect";
_rectangle = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
 //BA.debugLineNum = 117;BA.debugLine="rectangle.Initialize(0, 0, xEditValor.Width, xEdi";
_rectangle.Initialize((int) (0),(int) (0),_xeditvalor.getWidth(),_xeditvalor.getHeight());
 //BA.debugLineNum = 119;BA.debugLine="cvs.DrawRect(rectangle.Object, Colors.Black,False";
_cvs.DrawRect((android.graphics.Rect)(_rectangle.getObject()),__c.Colors.Black,__c.False,(float) (__c.DipToCurrent((int) (1))+Double.parseDouble(_utils._se(ba,__c.GetDeviceLayoutValues(ba).Scale>1.5,BA.NumberToString(0),BA.NumberToString(__c.DipToCurrent((int) (1)))))));
 //BA.debugLineNum = 120;BA.debugLine="xEditValor.Invalidate";
_xeditvalor.Invalidate();
 //BA.debugLineNum = 121;BA.debugLine="xEditValor.RequestFocus";
_xeditvalor.RequestFocus();
 //BA.debugLineNum = 122;BA.debugLine="xVisivel = xPanelTeclado.Visible";
_xvisivel = _xpanelteclado.getVisible();
 //BA.debugLineNum = 123;BA.debugLine="End Sub";
return "";
}
public String  _show(String _label) throws Exception{
 //BA.debugLineNum = 201;BA.debugLine="Public Sub Show(label As String)";
 //BA.debugLineNum = 202;BA.debugLine="xPanelTeclado.BringToFront";
_xpanelteclado.BringToFront();
 //BA.debugLineNum = 203;BA.debugLine="xPanelTeclado.Visible = True";
_xpanelteclado.setVisible(__c.True);
 //BA.debugLineNum = 204;BA.debugLine="xVisivel = xPanelTeclado.Visible";
_xvisivel = _xpanelteclado.getVisible();
 //BA.debugLineNum = 205;BA.debugLine="xEditValor.Text = xEdit.Text";
_xeditvalor.setText(BA.ObjectToCharSequence(_xedit.getText()));
 //BA.debugLineNum = 206;BA.debugLine="xLabel.Text = label";
_xlabel.setText(BA.ObjectToCharSequence(_label));
 //BA.debugLineNum = 207;BA.debugLine="End Sub";
return "";
}
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
String[] _ano = null;
 //BA.debugLineNum = 126;BA.debugLine="Private Sub xButton_Click";
 //BA.debugLineNum = 127;BA.debugLine="Dim Button As Button";
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 128;BA.debugLine="Dim ano(xDecimal) As String";
_ano = new String[_xdecimal];
java.util.Arrays.fill(_ano,"");
 //BA.debugLineNum = 129;BA.debugLine="Button=Sender";
_button = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(__c.Sender(ba)));
 //BA.debugLineNum = 130;BA.debugLine="If IsNumber(Button.Tag) Or Button.Tag.Equals(\",\")";
if (__c.IsNumber(BA.ObjectToString(_button.getTag())) || _button.getTag().equals((Object)(","))) { 
 //BA.debugLineNum = 131;BA.debugLine="If xTipo.Equals(\"P\") And Not(Button.Tag.Equals(\",";
if (_xtipo.equals("P") && __c.Not(_button.getTag().equals((Object)(",")))) { 
 //BA.debugLineNum = 133;BA.debugLine="xEditValor.Text = xEditValor.Text & Button.Tag";
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_button.getTag())));
 }else if(_xtipo.equals("N")) { 
 //BA.debugLineNum = 135;BA.debugLine="If Button.Tag.Equals(\",\") Then";
if (_button.getTag().equals((Object)(","))) { 
 //BA.debugLineNum = 136;BA.debugLine="If xDecimal=0 Then Return";
if (_xdecimal==0) { 
if (true) return "";};
 };
 //BA.debugLineNum = 138;BA.debugLine="If xEditValor.Text.IndexOf(\",\")<>-1 Then";
if (_xeditvalor.getText().indexOf(",")!=-1) { 
 //BA.debugLineNum = 139;BA.debugLine="ano = Regex.Split(\",\", xEditValor.Text & Button.T";
_ano = __c.Regex.Split(",",_xeditvalor.getText()+BA.ObjectToString(_button.getTag()));
 //BA.debugLineNum = 140;BA.debugLine="If ano(1).Length > xDecimal Then Return";
if (_ano.length>1 && _ano[(int) (1)].length()>_xdecimal) { 
if (true) return "";};
 };
 //BA.debugLineNum = 142;BA.debugLine="If Button.Tag = \",\" Then";
if ((_button.getTag()).equals((Object)(","))) { 
 //BA.debugLineNum = 143;BA.debugLine="If xEditValor.Text.IndexOf(\",\")=-1 Then";
if (_xeditvalor.getText().indexOf(",")==-1) { 
 //BA.debugLineNum = 144;BA.debugLine="xEditValor.Text = xEditValor.Text & Button.Tag";
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_button.getTag())));
 };
 }else {
 //BA.debugLineNum = 147;BA.debugLine="xEditValor.Text = xEditValor.Text & Button.Tag";
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_button.getTag())));
 };
 };
 };
 //BA.debugLineNum = 152;BA.debugLine="If Button.Tag = \"BSP\" Then";
if ((_button.getTag()).equals((Object)("BSP"))) { 
 //BA.debugLineNum = 153;BA.debugLine="If xEditValor.Text.Length > 0 Then";
if (_xeditvalor.getText().length()>0) { 
 //BA.debugLineNum = 154;BA.debugLine="xEditValor.Text = xEditValor.Text.SubString2(0,x";
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText().substring((int) (0),_xeditvalor.getText().length()-1)));
 };
 };
 //BA.debugLineNum = 158;BA.debugLine="xEditValor.SelectionStart = xEditValor.Text.Lengt";
_xeditvalor.setSelectionStart(_xeditvalor.getText().length());
 //BA.debugLineNum = 160;BA.debugLine="If Button.Tag = \"SALVAR\" Or Button.Tag = \"PESQUIS";
if ((_button.getTag()).equals((Object)("SALVAR")) || (_button.getTag()).equals((Object)("PESQUISAR")) || (_button.getTag()).equals((Object)("CANCEL")) || (_button.getTag()).equals((Object)("ABC"))) { 
 //BA.debugLineNum = 161;BA.debugLine="Hide";
_hide();
 //BA.debugLineNum = 171;BA.debugLine="If SubExists(xModulo, \"vTeclado_Retorno\") Then";
if (__c.SubExists(ba,_xmodulo,"vTeclado_Retorno")) { 
 //BA.debugLineNum = 172;BA.debugLine="CallSub3(xModulo, \"vTeclado_Retorno\", Button.Tag";
__c.CallSubNew3(ba,_xmodulo,"vTeclado_Retorno",(Object)(_button.getTag()),(Object)(_xeditvalor.getText()));
 };
 };
 //BA.debugLineNum = 177;BA.debugLine="End Sub";
return "";
}
public String  _xeditvalor_textchanged(String _old,String _new) throws Exception{
 //BA.debugLineNum = 181;BA.debugLine="Public Sub xEditValor_TextChanged (Old As String,";
 //BA.debugLineNum = 183;BA.debugLine="End Sub";
return "";
}
}
