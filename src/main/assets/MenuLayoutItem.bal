# one client of the lists: month boxes, status icons, next visit / distance, name, address, city
Panel1 Panel 0 0 -1 100
Label1 Label 5 5 25 25 Panel1
Label2 Label 32 5 25 25 Panel1
Label3 Label 59 5 25 25 Panel1
Label4 Label 5 33 25 25 Panel1
Label5 Label 32 33 25 25 Panel1
Label6 Label 59 33 25 25 Panel1
LabelData Label 5 62 79 34 Panel1
LabelNome Label 90 2 -1 26 Panel1
LabelEndereco Label 90 28 -1 20 Panel1
LabelCidade Label 90 48 -1 50 Panel1
