# one supplier item of digitacaopromotor: the root first (its height is the expanded item), pnlTitle its first child (the collapsed item)
Root Panel 0 0 -1 450
pnlTitle Panel 0 0 -1 60 Root
lblTitle Label 10 0 250 60 pnlTitle
LabelChecked Label 270 10 40 40 pnlTitle
ImageView1 ImageView 270 10 40 40 pnlTitle
pnlExpanded Panel 0 60 -1 -1 Root
Foto1 ImageView 10 10 140 140 pnlExpanded
Foto2 ImageView 160 10 140 140 pnlExpanded
SpinnerAtividade Spinner 10 160 -1 50 pnlExpanded
EditTextObservacao EditText 10 220 -1 100 pnlExpanded
Foto3 ImageView 10 330 50 50 pnlExpanded
