-- Database.db3: the database that starter copies from the assets on first start.
-- Built with: sqlite3 target/assets/Database.db3 < src/main/db/schema.sql
-- Every table and column that the code reads or writes. Data other than the one
-- CONFIGURACOES row comes from the day's data load (or from the tests).

-- Settings ---------------------------------------------------------------------

-- utils._get_parametro reads column index 1 as the value: keep (CHAVE, VALOR) in this order.
CREATE TABLE PARAMETRO (CHAVE TEXT, VALOR TEXT);

-- One row, read with setPosition(0) and updated without WHERE.
-- PERC_FONTE is left out: starter adds it (ALTER TABLE ... DEFAULT(0.75)) on the first start.
CREATE TABLE CONFIGURACOES (
  CD_USUARIO TEXT,
  DS_SENHA TEXT,
  NM_USUARIO TEXT,
  END_ACESSO TEXT,
  END_AMBIENTE TEXT,
  ID_AMBIENTE TEXT,      -- 'S' = END_AMBIENTE, 'N' = END_ACESSO
  ID_REDE TEXT,          -- 'S'/'N'
  TIPO_APARELHO TEXT,    -- 'Telefone' or 'Tablet'
  TIPO_USUARIO INTEGER,  -- 2 seller, 6 promoter
  TIPO_VENDEDOR TEXT,
  ULTIMA_DATA INTEGER,   -- ticks (ms) of the last data load
  ALCADA REAL,           -- max discount % the user may approve
  NR_SERIALVERSAO TEXT
);
-- ID_AMBIENTE, ID_REDE and TIPO_APARELHO are compared with String.equals, so they must not be NULL.
INSERT INTO CONFIGURACOES (CD_USUARIO, DS_SENHA, NM_USUARIO, END_ACESSO, END_AMBIENTE, ID_AMBIENTE, ID_REDE,
  TIPO_APARELHO, TIPO_USUARIO, TIPO_VENDEDOR, ULTIMA_DATA, ALCADA, NR_SERIALVERSAO)
VALUES ('', '', '', '', '', 'N', 'N', 'Telefone', 2, '', 0, 0, '1');

-- Clients ----------------------------------------------------------------------

CREATE TABLE cliente (
  idCliente INTEGER,
  razao_social TEXT,
  nome_fantasia TEXT,
  cnpj TEXT,
  rg_ie TEXT,
  logradouro TEXT,
  logradouro_numero TEXT,
  bairro TEXT,
  cep TEXT,
  cidade TEXT,
  estado TEXT,
  telefone TEXT,
  email_pedido TEXT,
  ds_email_comercial TEXT,
  ds_telefone_comercial TEXT,
  ds_whats_comercial TEXT,
  latitude REAL,
  longitude REAL,
  situacao INTEGER,      -- 1 = allowed, 2 = blocked
  rede INTEGER,
  data_proxima_visita TEXT,
  enviaCoordenada TEXT,  -- 'S' after a local coordinate update
  alterado INTEGER       -- 1 after a local contact update
);

CREATE TABLE credito_cliente (cliente INTEGER, valorCreditoConcedido REAL, saldoLimite REAL);

CREATE TABLE titulo_receber (
  cliente INTEGER,
  titulo TEXT,
  vencimento TEXT,       -- yyyy-MM-dd
  valor REAL,
  atraso INTEGER         -- days overdue
);

CREATE TABLE cliente_positivacao (cd_cliente INTEGER, cd_fornecedor INTEGER, vl_mes REAL);

CREATE TABLE roteiro (cliente INTEGER, data_proxima_visita TEXT, ordem INTEGER);

CREATE TABLE vendedor (id INTEGER, nome TEXT);

-- Products and prices ----------------------------------------------------------

CREATE TABLE fornecedor (id INTEGER, nome TEXT);

CREATE TABLE segmento (idSegmento INTEGER, dsSegmento TEXT);

CREATE TABLE produto (
  idProduto INTEGER,
  nome TEXT,
  fornecedor INTEGER,
  filial INTEGER,
  grupo TEXT,
  idSegmento INTEGER,
  unidadeComercial TEXT,
  quantidadeEmbalagem REAL,
  quantMinima REAL
);

CREATE TABLE produto_embalagem (produto INTEGER, embalagem TEXT, multiplo INTEGER);

CREATE TABLE tabela_preco (id INTEGER, permiteDesconto INTEGER);

CREATE TABLE preco_base (
  tabela INTEGER,
  produto INTEGER,
  embalagem TEXT,
  valor REAL,
  precoUnitario REAL,
  qtdeEmbalagem REAL,
  embalagemPadrao INTEGER,  -- compared with "1" as text: keep INTEGER
  embEscalonada INTEGER,    -- same
  toleranciaCima REAL,
  toleranciaBaixo REAL,
  margem REAL
);

CREATE TABLE condicao_pag_tabela (id_tabela INTEGER, id_condicao INTEGER, pr_acrescimo REAL);

CREATE TABLE preco_rede (rede INTEGER, produto INTEGER);

-- Read by the asset Lista_desconto_escalonado.sql (xtecladoquant): column 1 of its result
-- is the minimum quantity in units, and it returns pc_desconto.
CREATE TABLE desconto_escalonado (tabela INTEGER, produto INTEGER, quantidade REAL, pc_desconto REAL);

CREATE TABLE estoque (produto INTEGER, quantidade REAL);

-- A combo: a kit sold as one product (idCombo is its idProduto, found by the product search) and the
-- products it is made of, at their price in the kit. digitacaopedido writes them as pedido_item rows
-- with idCombo/seqCombo and pedido_item_combo (idCombo, qtCombo); the day's data load fills it.
CREATE TABLE combo (idCombo INTEGER, produto INTEGER, preco REAL);

CREATE TABLE pronta_entrega_estoque (produto INTEGER, saldoEstoque REAL);

-- Orders entered on the device -------------------------------------------------

CREATE TABLE pedido (
  pedidoLocal INTEGER,
  cliente INTEGER,
  dataPedidoLocal TEXT,       -- yyyy-MM-dd...
  horaPedidoLocal TEXT,       -- HH:mm:ss
  dataEmbarque TEXT,
  totalPedido REAL,
  operacaoVenda INTEGER,
  operacao TEXT,
  observacao TEXT,
  ordemFornecimento TEXT,
  id_formaPg INTEGER,
  tabelaPreco INTEGER,
  condicaoPagto INTEGER,
  naRota INTEGER,
  pedidoOrigem TEXT,
  utilizaVerbaPagador TEXT,
  filial INTEGER,
  idMotivoTroca TEXT,
  dsMotivoTroca TEXT,
  onAndroid INTEGER,          -- 1 = not yet sent
  isDraft INTEGER DEFAULT 0,          -- the sender selects isDraft=0
  isProntaEntrega INTEGER DEFAULT 0,  -- read as text and compared with "1"
  envioAutomatico TEXT
);

CREATE TABLE pedido_item (
  pedidoLocal INTEGER,
  sequencia INTEGER,
  produto INTEGER,
  preco REAL,
  precoBase REAL,
  quantidade REAL,
  embalagem TEXT,
  qtEmbalagem REAL,
  obs TEXT,
  sugestao TEXT,
  idCombo INTEGER,
  seqCombo INTEGER,
  distribuido INTEGER,
  operacao TEXT
);

CREATE TABLE pedido_item_bonific (
  pedidoLocal INTEGER,
  sequencia INTEGER,
  produto INTEGER,
  preco REAL,
  precoBase REAL,
  quantidade REAL,
  embalagem TEXT,
  qtEmbalagem REAL,
  operacao TEXT,
  distribuido INTEGER    -- compared with "1" as text
);

CREATE TABLE pedido_item_distribuido (
  pedidoLocal INTEGER,
  chave TEXT,            -- produto_cliente[_operacao]
  quantidade REAL
);

CREATE TABLE pedido_item_combo (pedidoLocal INTEGER, idCombo INTEGER, qtCombo REAL);

-- Visits -----------------------------------------------------------------------

CREATE TABLE motivovisita (codigo INTEGER, descricao TEXT);

CREATE TABLE visitas (
  cliente INTEGER,
  data TEXT,             -- dd/MM/yyyy HH:mm:ss
  tipo TEXT,             -- 'V' visit without order, 'P' order
  motivo TEXT,           -- codigo-descricao
  observacao TEXT,
  pedido INTEGER DEFAULT '',  -- pedidoLocal when tipo='P'
  latitude REAL,
  longitude REAL,
  naRota INTEGER,
  enviado TEXT DEFAULT ''  -- 'E' once sent; the sender selects enviado <> 'E'
);

CREATE TABLE operacao_promotor (id INTEGER, descricao TEXT);

CREATE TABLE visita_promotor (
  cd_visita_android TEXT,  -- yyyyMMddHHmmss
  cd_cliente INTEGER,
  dt_checkin INTEGER,      -- ticks
  dt_checkout INTEGER,     -- ticks
  nr_latitude_in REAL,
  nr_longitude_in REAL,
  nr_latitude_out REAL,
  nr_longitude_out REAL,
  id_enviado TEXT DEFAULT ''
);

-- Read by rowid (utilscomunicacaoservicopromotor).
CREATE TABLE visita_promotor_item (
  cd_visita TEXT,
  id_sequencia INTEGER,
  cd_item INTEGER,         -- supplier id
  id_tipo TEXT,            -- id-descricao of operacao_promotor
  ds_observacao TEXT,
  foto1 BLOB,
  foto2 BLOB,
  id_enviadoFoto TEXT DEFAULT ''
);

CREATE TABLE visita_promotor_ruptura (
  cd_visita TEXT,
  cd_item INTEGER,         -- product id
  qt_estoque TEXT,
  id_ruptura TEXT          -- '1' in stock, '0' rupture
);

-- Market research: what digitacaopesquisalistagem lists (the sender only deletes it).
CREATE TABLE pesquisa_mercado (
  cliente INTEGER,
  data TEXT,
  produto INTEGER,         -- idProduto
  preco REAL
);

-- Order history (from the server) ----------------------------------------------

CREATE TABLE statuspedido (idStatusPedido INTEGER, dsStatusPedido TEXT);

CREATE TABLE operacaovenda (idOperacaoVenda INTEGER, descricao TEXT);

CREATE TABLE historicopedido (
  empresa INTEGER,
  pedido INTEGER,
  pedidoLocal INTEGER,
  cliente INTEGER,
  vendedor INTEGER,
  dataPedido TEXT,
  totalPedido REAL,
  statusPedido INTEGER,
  operacaoVenda INTEGER,
  observacao TEXT
);

CREATE TABLE historicopedidoitem (
  empresa INTEGER,
  pedido INTEGER,
  cliente INTEGER,
  dataPedido TEXT,
  produto INTEGER,
  quantidade REAL,
  preco REAL,
  total REAL,
  statusPedido INTEGER
);

-- Printing ---------------------------------------------------------------------

-- The screen reads id back and updates the row by it.
CREATE TABLE fila_impressao (
  id INTEGER PRIMARY KEY,
  pedido INTEGER,
  cliente INTEGER,
  data TEXT,             -- dd/MM/yyyy
  status INTEGER,        -- 0 to print, 1 printed
  dadosNF TEXT,
  dadosBoleto TEXT
);

-- Approvals and budgets (verba) ------------------------------------------------

-- Read with SELECT * by position: 0 pedidoLocal, 3 client name, 5 city, 8 seller,
-- 9/10 payment term code/description, 11 order value, 12 value at base prices.
CREATE TABLE pedido_aprovacao (
  pedidoLocal INTEGER,
  dataPedidoLocal TEXT,
  cliente INTEGER,
  razao_social TEXT,
  nome_fantasia TEXT,
  cidade TEXT,
  estado TEXT,
  vendedor INTEGER,
  nomeVendedor TEXT,
  condicaoPagto INTEGER,
  dsCondicaoPagto TEXT,
  totalPedido REAL,
  totalBase REAL,
  motivoStatus TEXT,
  status TEXT,           -- 'L' released, 'N' denied, 'LB'
  justificativa TEXT,
  pagador TEXT           -- the order's payer as loaded; on approval the chosen one ('2' = company)
);

-- Read with SELECT * by position: 2 typed price, 3 base price.
CREATE TABLE pedido_aprovacao_item (
  pedidoLocal INTEGER,
  produto INTEGER,
  preco REAL,
  precoBase REAL,
  nome TEXT,
  quantidadeKG REAL,
  desconto REAL,
  prazoVencimento TEXT,
  status TEXT,           -- 'A' = needs no approval
  observacao TEXT,
  tipo TEXT              -- 'B' = bonus
);

CREATE TABLE verba (fornecedor TEXT, saldo REAL, tipo INTEGER);

-- idPagador '2' is the company; nm_pagador is for verba.sql, which returns it;
-- fornecedor is produto.fornecedor (verba*.sql give and debit each supplier's share of an order).
CREATE TABLE verba_pagador_fornecedor (idPagador TEXT, nm_pagador TEXT, fornecedor TEXT, saldo REAL);

-- Read with SELECT *: column 0 user id, column 1 name.
CREATE TABLE usuario_verba (usuario INTEGER, nome TEXT);

-- Written positionally by listagemverba: VALUES (0, ?x11), two rows per transfer,
-- so id takes 0 twice and must not be a key.
CREATE TABLE verba_hierarquia (
  id INTEGER,
  usuario_origem INTEGER,     -- USUARIO_ACESSO
  usuario_destino INTEGER,    -- recipient
  usuario INTEGER,            -- whose balance the row counts in
  pedido TEXT,
  data TEXT,                  -- yyyy-MM-dd
  valor REAL,
  data_hora TEXT,             -- yyyy-MM-dd HH:mm:ss
  observacao TEXT,
  enviado TEXT,               -- 'N' for local rows
  nm_usuario_origem TEXT,
  nm_usuario_destino TEXT
);
