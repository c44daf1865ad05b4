# client lists (menuclienteslista, menuclientelistanew) and digitacaopromotor: tabs on top, the list below
ASTabMenu_horizontal ASTabMenu 0 0 -1 60
clvListagem CustomListView 0 60 -1 -1
