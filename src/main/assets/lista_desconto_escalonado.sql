SELECT produto, quantidade, pc_desconto FROM desconto_escalonado WHERE produto = [ID_PRODUTO] AND tabela = [ID_TABELA] AND quantidade >= [QUANTIDADE] ORDER BY quantidade
