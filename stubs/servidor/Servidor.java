// Stand-in for the company's server (not available): the endpoints the app posts to, on the JDK's HTTP server at 127.0.0.1, answering from its own data (dados.txt).
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Servidor implements HttpHandler {
    /** The form fields the app sends; its bodies are not URL-encoded, so they are cut at these "&key=" marks. */
    private static final String[] CHAVES = {"vendedor", "senha", "versao", "quantidadepedidos", "coordenadas", "aprovacao", "dados",
        "visitas", "pesquisas", "pedido", "erro", "data", "detalhes"};
    private static final Locale BR = new Locale("pt", "BR");
    private final HttpServer http;
    private final Map<String, List<Map<String, String>>> dados = new HashMap<>(), recebidos = new HashMap<>();
    /** Orders received from the sellers, by seller/id_pedido (a resent order replaces the earlier one). */
    private final Map<String, Map<?, ?>> pedidos = new LinkedHashMap<>();

    private Servidor(int port, InputStream in) throws IOException {
        for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
            if (l.isBlank() || l.startsWith("#"))
                continue;
            String[] c = l.split(";", -1);
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 1; i < c.length; i++)
                r.put(c[i].substring(0, c[i].indexOf('=')), c[i].substring(c[i].indexOf('=') + 1));
            de(c[0]).add(r);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts the server on port (0 = a free one) with the data read from dados (null = the dados.txt beside this class). */
    public static Servidor start(int port, InputStream dados) throws IOException {
        try (InputStream in = dados != null ? dados : Servidor.class.getResourceAsStream("dados.txt")) {
            return new Servidor(port, in);
        }
    }
    public static void main(String[] args) throws IOException {
        Servidor s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new java.io.FileInputStream(args[1]) : null);
        System.out.println("Servidor em " + s.endereco());
    }
    public void stop() {
        http.stop(0);
    }
    /** The base address to put in the app's setting: endpoints are appended to it. */
    public String endereco() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }
    /** What each request to the endpoint carried, in order: its fields (multipart files as "name/filename" = "type;bytes") and its Content-Type. */
    public synchronized List<Map<String, String>> recebidos(String endpoint) {
        return new ArrayList<>(recebidos.getOrDefault(endpoint, List.of()));
    }

    private List<Map<String, String>> de(String tipo) {
        return dados.computeIfAbsent(tipo, k -> new ArrayList<>());
    }
    private Map<String, String> um(String tipo, String campo, String valor) {
        for (Map<String, String> r : de(tipo))
            if (r.get(campo).equals(valor))
                return r;
        return null;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), ep = path.substring(path.lastIndexOf('/') + 1), ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = ex.getRequestBody().readAllBytes();
        Map<String, String> f = ct.startsWith("multipart/") ? partes(new String(raw, StandardCharsets.ISO_8859_1), ct.substring(ct.indexOf("boundary=") + 9))
            : campos(new String(raw, StandardCharsets.UTF_8).replace("<perc>", "%"));
        f.put("Content-Type", ct);
        recebidos.computeIfAbsent(ep, k -> new ArrayList<>()).add(f);
        int code = 200;
        String r;
        try {
            r = responder(ep, f);
        } catch (SecurityException e) {
            code = 401;
            r = e.getMessage();
        } catch (UnsupportedOperationException e) {
            code = 404;
            r = e.getMessage();
        } catch (RuntimeException e) {
            code = 400;
            r = e.toString();
        }
        byte[] b = r.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (r.startsWith("[") ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static Map<String, String> campos(String body) {
        String b = "&" + body;
        TreeMap<Integer, String> at = new TreeMap<>();
        for (String k : CHAVES)
            if (b.contains("&" + k + "="))
                at.put(b.indexOf("&" + k + "="), k);
        Map<String, String> m = new LinkedHashMap<>();
        at.forEach((i, k) -> m.put(k, b.substring(i + k.length() + 2, at.higherKey(i) == null ? b.length() : at.higherKey(i))));
        return m;
    }
    /** multipart/form-data as B4A's PostMultipart writes it; body holds the bytes as ISO-8859-1 chars. */
    private static Map<String, String> partes(String body, String boundary) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String p : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = p.indexOf("\r\n\r\n");
            if (h < 0)
                continue;
            String head = p.substring(0, h), v = p.substring(h + 4, p.length() - 2), name = entre(head, "name=\"");
            if (head.contains("filename=\""))
                m.put(name + "/" + entre(head, "filename=\""), head.substring(head.indexOf("Content-Type: ") + 14).trim() + ";" + v.length());
            else
                m.put(name, new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return m;
    }
    private static String entre(String s, String de) {
        int i = s.indexOf(de) + de.length();
        return s.substring(i, s.indexOf('"', i));
    }

    /** The seller with this code, whose password is senha (null: not checked); else a 401. */
    private String vendedor(String codigo, String senha) {
        Map<String, String> v = um("vendedor", "codigo", codigo);
        if (v == null || senha != null && !senha.equals(v.get("senha")))
            throw new SecurityException("Usuario ou senha invalidos");
        return codigo;
    }

    private String responder(String ep, Map<String, String> f) {
        switch (ep) {
            case "EXT.ValidarHorario": {
                Map<String, String> v = um("vendedor", "codigo", f.get("vendedor"));
                String agora = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
                return String.valueOf(v != null && v.get("inicio").compareTo(agora) <= 0 && agora.compareTo(v.get("fim")) < 0);
            }
            case "Android.RegistrarErro":
                vendedor(f.get("vendedor"), null);
                return "Erro registrado";
            case "Android.SalvarAnexo":
                vendedor(f.get("cd_usuario"), null);
                return f.keySet().stream().filter(k -> k.contains("/")).count() + " anexo(s) da visita " + f.get("cd_referencia_android") + " salvo(s)";
            case "Android.ExportarDados":
                return exportar(vendedor(f.get("vendedor"), f.get("senha")), f);
            case "Android.ExportarDadosPromotor": {
                vendedor(f.get("vendedor"), f.get("senha"));
                int itens = 0, rupturas = 0;
                List<?> vs = (List<?>) new Json(f.get("visitas")).ler();
                for (Object o : vs) {
                    itens += ((List<?>) ((Map<?, ?>) o).get("itens")).size();
                    rupturas += ((List<?>) ((Map<?, ?>) o).get("ruptura")).size();
                }
                return vs.size() + " visita(s), " + itens + " item(ns), " + rupturas + " ruptura(s) recebido(s)";
            }
            case "Android.ImportarVerba": {
                String v = vendedor(f.get("vendedor"), f.get("senha"));
                List<String> l = new ArrayList<>();
                for (Map<String, String> r : de("verba"))
                    if (r.get("dono").equals(v))
                        l.add("INSERT INTO verba_hierarquia VALUES (0," + valores(r) + ");");
                return String.join("\n", l);
            }
            case "Android.ImportarSaldoEstoque": {
                vendedor(f.get("vendedor"), f.get("senha"));
                List<String> l = new ArrayList<>();
                for (Map<String, String> p : de("produto")) {
                    BigDecimal s = new BigDecimal(p.get("estoque"));
                    for (Map<?, ?> o : pedidos.values())
                        for (Object i : (List<?>) o.get("itens"))
                            if (p.get("codigo").equals(((Map<?, ?>) i).get("produto")))
                                s = s.subtract(new BigDecimal((String) ((Map<?, ?>) i).get("quantidade")));
                    l.add("{\"produto\":" + p.get("codigo") + ",\"saldoEstoque\":" + s.stripTrailingZeros().toPlainString() + "}");
                }
                return "[" + String.join(",", l) + "]";
            }
            case "Android.BuscarHistoricoPedido": {
                String s = f.get("senha");
                vendedor(f.get("vendedor"), s.equals(de("servico").get(0).get("senha")) ? null : s);
                Map<String, String> h = historico(f.get("pedido"));
                if (h == null)
                    return "";
                List<String> l = new ArrayList<>(List.of(insert("historicopedido", h)));
                for (Map<String, String> i : itens(h))
                    l.add(insert("historicopedidoitem", i));
                return String.join("\n", l);
            }
            case "EXT.NotaFiscal":
                vendedor(f.get("vendedor"), f.get("senha"));
                return notaFiscal(historico(f.get("pedido")));
            case "EXT.Boleto":
                vendedor(f.get("vendedor"), f.get("senha"));
                return boletos(historico(f.get("pedido")));
            default:
                throw new UnsupportedOperationException("Endpoint desconhecido: " + ep);
        }
    }

    /** Seller: orders (JSON in dados) and visits (JSON in visitas); approver (aprovacao=true): "pedido,status,pagador,justificativa;..." in dados. */
    private String exportar(String v, Map<String, String> f) {
        if ("true".equals(f.get("aprovacao"))) {
            int n = 0;
            for (String r : f.get("dados").split(";"))
                if (!r.isEmpty() && r.split(",", -1).length == 4)
                    n++;
                else if (!r.isEmpty())
                    throw new IllegalArgumentException("Aprovacao invalida: " + r);
            return n + " aprovacao(oes) recebida(s)";
        }
        List<?> ps = f.containsKey("dados") ? (List<?>) new Json(f.get("dados")).ler() : List.of();
        if (ps.size() != Integer.parseInt(f.getOrDefault("quantidadepedidos", "0")))
            throw new IllegalArgumentException("quantidadepedidos difere dos pedidos enviados");
        for (Object p : ps)
            pedidos.put(v + "/" + ((Map<?, ?>) p).get("id_pedido"), (Map<?, ?>) p);
        int nv = f.containsKey("visitas") ? ((List<?>) new Json(f.get("visitas")).ler()).size() : 0;
        return ps.size() + " pedido(s), " + nv + " visita(s) recebido(s)";
    }

    private Map<String, String> historico(String pedido) {
        for (Map<String, String> h : de("historicopedido"))
            if (pedido.equals(h.get("pedido")) || pedido.equals(h.get("pedidoLocal")))
                return h;
        return null;
    }
    private List<Map<String, String>> itens(Map<String, String> h) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> i : de("historicopedidoitem"))
            if (i.get("pedido").equals(h.get("pedido")))
                l.add(i);
        return l;
    }
    private BigDecimal total(Map<String, String> h) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, String> i : itens(h))
            t = t.add(new BigDecimal(i.get("quantidade")).multiply(new BigDecimal(i.get("preco"))));
        return t.setScale(2, RoundingMode.HALF_UP);
    }
    private static String insert(String tabela, Map<String, String> r) {
        return "INSERT INTO " + tabela + " (" + String.join(",", r.keySet()) + ") VALUES (" + valores(r) + ");";
    }
    private static String valores(Map<String, String> r) {
        List<String> l = new ArrayList<>();
        r.values().forEach(v -> l.add("'" + v.replace("'", "''") + "'"));
        return String.join(",", l);
    }
    private static String moeda(BigDecimal v) {
        return String.format(BR, "%,.2f", v);
    }

    /** The simplified DANFE of an invoiced order; "" while the order has no invoice. */
    private String notaFiscal(Map<String, String> h) {
        Map<String, String> nf = h == null ? null : um("nf", "pedido", h.get("pedido"));
        if (nf == null)
            return "";
        Map<String, String> e = de("empresa").get(0), c = um("cliente", "codigo", h.get("cliente"));
        String linha = "-".repeat(32) + "\n";
        StringBuilder b = new StringBuilder("DANFE SIMPLIFICADO\n").append(e.get("razao")).append("\nCNPJ: ").append(e.get("cnpj")).append('\n')
            .append(e.get("endereco")).append(" - ").append(e.get("cidade")).append('\n').append(linha)
            .append("NF-e: ").append(nf.get("numero")).append(" Serie: ").append(nf.get("serie")).append("\nEmissao: ").append(nf.get("emissao"))
            .append("\nChave de acesso:\n").append(nf.get("chave")).append("\nProtocolo: ").append(nf.get("protocolo")).append('\n').append(linha)
            .append("DESTINATARIO\n").append(c.get("codigo")).append('-').append(c.get("razao")).append("\nCNPJ: ").append(c.get("cnpj")).append('\n')
            .append(c.get("endereco")).append(" - ").append(c.get("cidade")).append('\n').append(linha).append("Pedido: ").append(h.get("pedido")).append('\n');
        for (Map<String, String> i : itens(h)) {
            Map<String, String> p = um("produto", "codigo", i.get("produto"));
            BigDecimal q = new BigDecimal(i.get("quantidade")), pr = new BigDecimal(i.get("preco"));
            b.append(p.get("codigo")).append(' ').append(p.get("nome")).append('\n')
                .append(String.format(BR, "%s %s x %s = %s\n", moeda(q), p.get("unidade"), moeda(pr), moeda(q.multiply(pr))));
        }
        return b.append(linha).append("VALOR TOTAL R$ ").append(moeda(total(h))).append('\n').toString();
    }

    /** The slips of an invoiced order (the invoice total split over its parcels), with their bar code computed as FEBRABAN's. */
    private String boletos(Map<String, String> h) {
        Map<String, String> nf = h == null ? null : um("nf", "pedido", h.get("pedido"));
        List<String> l = new ArrayList<>();
        List<Map<String, String>> bs = new ArrayList<>();
        for (Map<String, String> b : de("boleto"))
            if (nf != null && b.get("pedido").equals(h.get("pedido")))
                bs.add(b);
        if (bs.isEmpty())
            return "[]";
        Map<String, String> e = de("empresa").get(0), c = um("cliente", "codigo", h.get("cliente"));
        BigDecimal total = total(h), parcela = total.divide(BigDecimal.valueOf(bs.size()), 2, RoundingMode.DOWN);
        for (int k = 0; k < bs.size(); k++) {
            Map<String, String> b = bs.get(k);
            BigDecimal valor = k < bs.size() - 1 ? parcela : total.subtract(parcela.multiply(BigDecimal.valueOf(bs.size() - 1)));
            long fator = ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), LocalDate.parse(b.get("vencimento"), DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            String livre = dig(e.get("agencia"), 4) + dig(e.get("carteira"), 2) + dig(b.get("nossonumero"), 11) + dig(e.get("conta"), 7) + "0";
            String cb = dig(e.get("banco"), 3) + "9" + dig(String.valueOf(fator > 9999 ? (fator - 10000) % 9000 + 1000 : fator), 4)
                + dig(valor.movePointRight(2).toPlainString(), 10) + livre;
            cb = cb.substring(0, 4) + mod11(cb) + cb.substring(4);
            String c1 = cb.substring(0, 4) + cb.substring(19, 24), c2 = cb.substring(24, 34), c3 = cb.substring(34);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("BANCO_DESCRITIVO", e.get("nomebanco"));
            m.put("BANCO_CODIGO", e.get("banco") + "-" + mod11(e.get("banco")));
            m.put("LINHA_DIGITAVEL", c1.substring(0, 5) + "." + c1.substring(5) + mod10(c1) + " " + c2.substring(0, 5) + "." + c2.substring(5) + mod10(c2) + " "
                + c3.substring(0, 5) + "." + c3.substring(5) + mod10(c3) + " " + cb.charAt(4) + " " + cb.substring(5, 19));
            m.put("VENCIMENTO", b.get("vencimento"));
            m.put("CEDENTE", e.get("razao") + " - CNPJ " + e.get("cnpj"));
            m.put("AGENCIA", e.get("agencia"));
            m.put("CONTA_CORRENTE", e.get("conta"));
            m.put("DATADOCUMENTO", nf.get("emissao").substring(0, 10));
            m.put("DOCUMENTO", nf.get("numero") + "/" + b.get("parcela"));
            m.put("ESPECIE", "DM");
            m.put("ACEITE", "N");
            m.put("DATAPROCESSAMENTO", nf.get("emissao").substring(0, 10));
            m.put("NOSSO_NUMERO", b.get("nossonumero"));
            m.put("CARTEIRA", e.get("carteira"));
            m.put("VALOR", moeda(valor));
            m.put("SACADO", c.get("razao") + " - CNPJ " + c.get("cnpj"));
            m.put("ENDERECO_LINHA1", c.get("endereco"));
            m.put("ENDERECO_LINHA2", c.get("cep") + " " + c.get("cidade"));
            m.put("MENSAGEM_LINHA1", "REFERENTE A NF-e " + nf.get("numero") + " PARCELA " + (k + 1) + "/" + bs.size());
            m.put("MENSAGEM_LINHA2", "PEDIDO " + h.get("pedido"));
            m.put("CODBARRAS", cb);
            List<String> kv = new ArrayList<>();
            m.forEach((key, v) -> kv.add("\"" + key + "\":\"" + v.replace("\\", "\\\\").replace("\"", "\\\"") + "\""));
            l.add("{" + String.join(",", kv) + "}");
        }
        return "[" + String.join(",", l) + "]";
    }
    private static String dig(String s, int n) {
        String d = "0".repeat(n) + s.replaceAll("\\D", "");
        return d.substring(d.length() - n);
    }
    private static int mod10(String s) {
        int soma = 0;
        for (int i = s.length() - 1, p = 2; i >= 0; i--, p = 3 - p) {
            int x = (s.charAt(i) - '0') * p;
            soma += x > 9 ? x - 9 : x;
        }
        return (10 - soma % 10) % 10;
    }
    private static int mod11(String s) {
        int soma = 0;
        for (int i = s.length() - 1, p = 2; i >= 0; i--, p = p == 9 ? 2 : p + 1)
            soma += (s.charAt(i) - '0') * p;
        int r = 11 - soma % 11;
        return r == 0 || r > 9 ? 1 : r;
    }
}
