<table><tr><td>استقلال</td><td>2 - 1</td><td>پرسپولیس</td></tr><tr><td>سپاهان</td><td>0 - 0</td><td>تراکتور</td></tr></table>
