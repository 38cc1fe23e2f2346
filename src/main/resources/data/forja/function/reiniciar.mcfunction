scoreboard players set #en_curso forja_t 0
tag @a remove forja_encerrado
