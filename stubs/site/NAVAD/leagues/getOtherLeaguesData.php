<table><tr><td>1</td><td>Team A</td><td>30</td></tr><tr><td>2</td><td>Team B</td><td>28</td></tr></table>
